/*
 * Rebuilds a zzm from a safe-parcel Parcel whose four fields may arrive in any order. The loop
 * reads field headers until the end offset from validateObjectHeader and stores ids 1 to 4 as a
 * string array, an int array, a RemoteViews and a byte array. It skips unknown ids, and
 * ensureAtEnd checks where reading stopped.
 */
package app.wallet.internal;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.RemoteViews;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.wallet.zzm;

public final class ViewBundleCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String[] strings = null;
        int[] ints = null;
        RemoteViews views = null;
        byte[] bytes = null;

        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // The nested ifs act as a switch on the field id; any field never seen stays null.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            bytes = SafeParcelReader.createByteArray(parcel, header);
                        }
                    } else {
                        views = (RemoteViews)SafeParcelReader.createParcelable(parcel, header, RemoteViews.CREATOR);
                    }
                } else {
                    ints = SafeParcelReader.createIntArray(parcel, header);
                }
            } else {
                strings = SafeParcelReader.createStringArray(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor argument order follows field ids 1 to 4.
        return new zzm(strings, ints, views, bytes);
    }

    public final Object[] newArray(int size) {
        return new zzm[size];
    }
}
