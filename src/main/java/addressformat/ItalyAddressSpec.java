/*
 * Singleton layout for the address code IT: a() returns five d_2 entries in array order, each a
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

public final class ItalyAddressSpec implements a_2 {
    public static final ItalyAddressSpec INSTANCE = new ItalyAddressSpec();

    private static final String countryCode = "IT";

    private ItalyAddressSpec() {
    }

    @Override
    public List a() {
        Object companion = d_2.Companion;
        // Every entry except AddressLine2 has its flag true; AdministrativeArea comes last with
        // NameType.Province, after PostalCode and Locality.
        return CollectionsKt.q(new d_2[]{
                new d_2(FieldType.AddressLine1, true, null),
                new d_2(FieldType.AddressLine2, false, null),
                new d_2(FieldType.PostalCode, true, new e_2(false, null, NameType.Postal, 2, null)),
                new d_2(FieldType.Locality, true, new e_2(false, null, NameType.City, 2, null)),
                new d_2(FieldType.AdministrativeArea, true, new e_2(false, null, NameType.Province, 2, null))
        });
    }

    public String b() {
        return countryCode;
    }
}
