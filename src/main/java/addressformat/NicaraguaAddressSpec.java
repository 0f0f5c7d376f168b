/*
 * Singleton layout for the address code NI: a() returns five d_2 entries in array order, each
 * pairing a FieldType with a boolean flag and an optional e_2 that carries a NameType, and b()
 * returns the code.
 */
package addressformat;

import com.stripe.android.uicore.address.FieldType;
import com.stripe.android.uicore.address.NameType;
import com.stripe.android.uicore.address.a_2;
import com.stripe.android.uicore.address.d_2;
import com.stripe.android.uicore.address.e_2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NicaraguaAddressSpec implements a_2 {
    public static final NicaraguaAddressSpec INSTANCE = new NicaraguaAddressSpec();

    private static final String countryCode = "NI";

    private NicaraguaAddressSpec() {
    }

    @Override
    public List a() {
        Object companion = d_2.Companion;
        // AdministrativeArea comes last with NameType.Department; PostalCode and
        // AdministrativeArea are flagged false, leaving AddressLine1 and Locality as the only true
        // entries.
        return CollectionsKt.q(new d_2[]{
                new d_2(FieldType.AddressLine1, true, null),
                new d_2(FieldType.AddressLine2, false, null),
                new d_2(FieldType.PostalCode, false, new e_2(false, null, NameType.Postal, 2, null)),
                new d_2(FieldType.Locality, true, new e_2(false, null, NameType.City, 2, null)),
                new d_2(FieldType.AdministrativeArea, false, new e_2(false, null, NameType.Department, 2, null))
        });
    }

    public String b() {
        return countryCode;
    }
}
