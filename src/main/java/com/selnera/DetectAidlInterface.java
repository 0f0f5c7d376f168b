/*
 * Hand-written binder contract for one call: checkSuspiciousPaths sends two JSON path strings and
 * receives an int bitmask. A service subclasses DetectAidlStub and returns it from onBind; the
 * stub unpacks incoming parcels and calls the subclass's method. asInterface gives callers either
 * that same object, when it is in their process, or a DetectAidlProxy that writes the parcel and
 * performs the transaction. Stub and proxy must agree on DESCRIPTOR, the transaction code and the
 * order of the two strings.
 */
package com.selnera;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DetectAidlInterface extends IInterface {
    /**
     * Checks whether any of the given paths exists and returns a bitmask.
     * @param primaryPathsJson JSON array of paths
     * @param secondaryPathsJson JSON array of paths
     * @return bitmask: bit0=primary hit, bit1=secondary hit
     */
    int checkSuspiciousPaths(String primaryPathsJson, String secondaryPathsJson) throws RemoteException;

    abstract class DetectAidlStub extends Binder implements DetectAidlInterface {

        /**
         * The proxy writes this as the interface token and the stub enforces it, so a client built
         * with a different string is rejected by enforceInterface.
         */
        private static final String DESCRIPTOR = "com.galbenia.vangogh.IDetectAidlInterface";
        static final int TRANSACTION_checkSuspiciousPaths = IBinder.FIRST_CALL_TRANSACTION;

        public DetectAidlStub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface in the same process
            // returns it and calls skip parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null and an in-process stub is returned directly. Anything else,
         * such as a binder from another process, is wrapped in a new proxy on each call.
         */
        public static DetectAidlInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof DetectAidlInterface) {
                return (DetectAidlInterface) iin;
            }
            return new DetectAidlProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // 0x00FFFFFF equals IBinder.LAST_CALL_TRANSACTION, so the token is verified for every
            // user transaction code, while system codes such as INTERFACE_TRANSACTION skip the
            // check.
            if (code >= 1 && code <= 0x00_FF_FF_FF) {
                data.enforceInterface(DESCRIPTOR);
            }

            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_checkSuspiciousPaths: {
                    // Read in the order the proxy writes them: primary first, then secondary.
                    String primaryPathsJson = data.readString();
                    String secondaryPathsJson = data.readString();
                    int result = checkSuspiciousPaths(primaryPathsJson, secondaryPathsJson);
                    // The no-exception marker must come before the result, because the proxy calls
                    // readException before readInt.
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class DetectAidlProxy implements DetectAidlInterface {

            private IBinder remote;

            DetectAidlProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public int checkSuspiciousPaths(String primaryPathsJson, String secondaryPathsJson) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(primaryPathsJson);
                    _data.writeString(secondaryPathsJson);
                    // Flags 0 make the call synchronous, so the reply holds the result once
                    // transact returns.
                    remote.transact(TRANSACTION_checkSuspiciousPaths, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    // Both parcels come from the pool and are recycled even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
