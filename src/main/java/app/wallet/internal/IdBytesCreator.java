/*
 * Rebuilds a zzi from a safe-parcel encoded Parcel. It takes the object's end offset from
 * validateObjectHeader, walks each field header up to it, keeps field id 1 as a byte array and
 * skips any other id.
 */
package app.wallet.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.wallet.zzi;

public final class IdBytesCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        byte[] bytes = null;

        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                // If field 1 repeats, the last copy wins; if it is absent, zzi gets null.
                bytes = SafeParcelReader.createByteArray(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzi(bytes);
    }

    public final Object[] newArray(int size) {
        return new zzi[size];
    }
}
