/*
 * Singleton layout for the address code CZ: a() returns four d_2 entries in array order, each a
 * FieldType, a boolean flag and an optional e_2 carrying a NameType, and b() returns the code.
 */
package addressformat;

import com.stripe.android.uicore.address.FieldType;
import com.stripe.android.uicore.address.NameType;
import com.stripe.android.uicore.address.a_2;
import com.stripe.android.uicore.address.d_2;
import com.stripe.android.uicore.address.e_2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CzechiaAddressSpec implements a_2 {
    public static final CzechiaAddressSpec INSTANCE = new CzechiaAddressSpec();

    private static final String countryCode = "CZ";

    private CzechiaAddressSpec() {
    }

    @Override
    public List a() {
        Object companion = d_2.Companion;
        // PostalCode precedes Locality and, like AddressLine1 and Locality, is flagged true; only
        // AddressLine2 is false and lacks an e_2.
        return CollectionsKt.q(new d_2[]{
                new d_2(FieldType.AddressLine1, true, null),
                new d_2(FieldType.AddressLine2, false, null),
                new d_2(FieldType.PostalCode, true, new e_2(false, null, NameType.Postal, 2, null)),
                new d_2(FieldType.Locality, true, new e_2(false, null, NameType.City, 2, null))
        });
    }

    public String b() {
        return countryCode;
    }
}
