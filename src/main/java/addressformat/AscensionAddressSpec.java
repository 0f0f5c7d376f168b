/*
 * Singleton layout for the address code AC: a() returns its d_2 entries in array order, each built
 * from a FieldType, a boolean flag and an optional e_2 carrying a NameType, and b() returns the
 * code.
 */
package addressformat;

import com.stripe.android.uicore.address.FieldType;
import com.stripe.android.uicore.address.NameType;
import com.stripe.android.uicore.address.a_2;
import com.stripe.android.uicore.address.d_2;
import com.stripe.android.uicore.address.e_2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AscensionAddressSpec implements a_2 {
    public static final AscensionAddressSpec INSTANCE = new AscensionAddressSpec();

    private static final String countryCode = "AC";

    /**
     * Private, so INSTANCE is the only instance created.
     */
    private AscensionAddressSpec() {
    }

    @Override
    public List a() {
        Object companion = d_2.Companion;
        // Each call constructs new entries; the flag is true only for AddressLine1 and Locality,
        // and AddressLine2 alone has no e_2.
        return CollectionsKt.q(new d_2[]{
                new d_2(FieldType.AddressLine1, true, null),
                new d_2(FieldType.AddressLine2, false, null),
                new d_2(FieldType.Locality, true, new e_2(false, null, NameType.City, 2, null)),
                new d_2(FieldType.PostalCode, false, new e_2(false, null, NameType.Postal, 2, null))
        });
    }

    public String b() {
        return countryCode;
    }
}
