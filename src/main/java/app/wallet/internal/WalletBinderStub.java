/*
 * Base for binder objects that receive incoming calls. The constructor attaches the
 * IWalletServiceCallbacks descriptor, and onTransact checks each user call's interface token
 * before handing it to the subclass's handleTransaction.
 */
package app.wallet.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class WalletBinderStub extends Binder implements IInterface {
    protected WalletBinderStub(String descriptor) {
        this.attachInterface(this, "com.google.android.gms.wallet.internal.IWalletServiceCallbacks");
    }

    public final IBinder asBinder() {
        return this;
    }

    protected abstract boolean handleTransaction(int code, Parcel parcel, Parcel reply, int flags);

    public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // Codes above the user range are system transactions handled by Binder itself
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, parcel, reply, flags)) {
                return true;
            }
        } else {
            // enforceInterface throws SecurityException if the parcel's token differs from the
            // descriptor attached in the constructor.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        return handleTransaction(code, parcel, reply, flags);
    }
}
