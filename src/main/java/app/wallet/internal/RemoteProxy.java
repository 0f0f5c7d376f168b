/*
 * Base for binder client proxies. It holds the remote IBinder and the interface descriptor, gives
 * subclasses request parcels that already carry the interface token, and offers a two-way and a
 * one-way transact.
 */
package app.wallet.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected RemoteProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    public final IBinder asBinder() {
        return this.binder;
    }

    protected final Parcel obtainRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    /**
     * The request is recycled on every path, but the reply is recycled only on failure, so on
     * success the caller owns it and must recycle it. readException rethrows an exception that the
     * remote side wrote into the reply.
     */
    protected final Parcel transactForReply(int code, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, parcel, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    protected final void transactOneWay(int code, Parcel parcel) throws RemoteException {
        try {
            this.binder.transact(code, parcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            parcel.recycle();
        }
    }
}
