/*
 * Singleton layout for the address code TH: a() returns six d_2 entries in array order, each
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

public final class ThailandAddressSpec implements a_2 {
    public static final ThailandAddressSpec INSTANCE = new ThailandAddressSpec();

    private static final String countryCode = "TH";

    /**
     * Private, so INSTANCE is the only instance created.
     */
    private ThailandAddressSpec() {
    }

    @Override
    public List a() {
        Object companion = d_2.Companion;
        // DependentLocality, with NameType.Suburb, sits before Locality, and AdministrativeArea
        // (NameType.Province) then PostalCode close the list; only AddressLine1 and Locality are
        // flagged true.
        return CollectionsKt.q(new d_2[]{
                new d_2(FieldType.AddressLine1, true, null),
                new d_2(FieldType.AddressLine2, false, null),
                new d_2(FieldType.DependentLocality, false, new e_2(false, null, NameType.Suburb, 2, null)),
                new d_2(FieldType.Locality, true, new e_2(false, null, NameType.City, 2, null)),
                new d_2(FieldType.AdministrativeArea, false, new e_2(false, null, NameType.Province, 2, null)),
                new d_2(FieldType.PostalCode, false, new e_2(false, null, NameType.Postal, 2, null))
        });
    }

    public String b() {
        return countryCode;
    }
}
