/*
 * Rebuilds a zzg from a safe-parcel Parcel. Fields up to the end offset from validateObjectHeader
 * are read one header at a time; field id 2 becomes the byte array and any other id is skipped.
 */
package app.wallet.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.wallet.zzg;

public final class TokenBytesCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        byte[] bytes = null;

        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                // An absent field 2 gives null; duplicates keep the last value.
                bytes = SafeParcelReader.createByteArray(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzg(bytes);
    }

    public final Object[] newArray(int size) {
        return new zzg[size];
    }
}
