/*
 * Singleton layout for the address code CW with three d_2 entries, each a FieldType, a boolean
 * flag and an optional e_2 carrying a NameType; b() returns the code.
 */
package addressformat;

import com.stripe.android.uicore.address.FieldType;
import com.stripe.android.uicore.address.NameType;
import com.stripe.android.uicore.address.a_2;
import com.stripe.android.uicore.address.d_2;
import com.stripe.android.uicore.address.e_2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CuracaoAddressSpec implements a_2 {
    public static final CuracaoAddressSpec INSTANCE = new CuracaoAddressSpec();

    private static final String countryCode = "CW";

    /**
     * Private, so INSTANCE is the only instance created.
     */
    private CuracaoAddressSpec() {
    }

    @Override
    public List a() {
        Object companion = d_2.Companion;
        // No PostalCode entry is listed; the flag is true for AddressLine1 and Locality, and only
        // Locality has an e_2, with NameType.City.
        return CollectionsKt.q(new d_2[]{
                new d_2(FieldType.AddressLine1, true, null),
                new d_2(FieldType.AddressLine2, false, null),
                new d_2(FieldType.Locality, true, new e_2(false, null, NameType.City, 2, null))
        });
    }

    public String b() {
        return countryCode;
    }
}
