/*
 * Rebuilds a zzk from a safe-parcel Parcel by scanning field headers up to the end offset from
 * validateObjectHeader, decoding field 1 through PendingIntent.CREATOR and skipping other ids.
 */
package app.wallet.internal;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.wallet.zzk;

public final class PendingIntentCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        PendingIntent intent = null;

        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                // Without field 1 the intent stays null; a repeated field 1 keeps the last one
                // read.
                intent = (PendingIntent)SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzk(intent);
    }

    public final Object[] newArray(int size) {
        return new zzk[size];
    }
}
