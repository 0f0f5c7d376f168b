/*
 * Rebuilds a zze from a safe-parcel Parcel by reading field headers up to the end offset from
 * validateObjectHeader, keeping field id 2 as a byte array and skipping any other id.
 */
package app.wallet.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.wallet.zze;

public final class PayloadBytesCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        byte[] bytes = null;

        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                // A missing field 2 leaves bytes null; a repeated one keeps the last value read.
                bytes = SafeParcelReader.createByteArray(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zze(bytes);
    }

    public final Object[] newArray(int size) {
        return new zze[size];
    }
}
