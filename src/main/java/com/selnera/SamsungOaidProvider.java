/*
 * Fetches the OAID from the device ID service in a separately installed system package.
 * isSupported checks that the package is present, and fetchOaid binds to its service through
 * ServiceBinder.bindAndRead, giving a reader that turns the returned binder into the service
 * interface and asks it for the ID.
 */
package com.selnera;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.RemoteException;

import com.galbenia.vangogh.oaid.thirdparty.samsung.android.deviceidservice.IDeviceIdService;

public class SamsungOaidProvider implements OaidProvider {
    private Context context;

    public SamsungOaidProvider(Context context) {
        this.context = context;
    }

    @Override
    public boolean isSupported() {
        try {

            // getPackageInfo throws NameNotFoundException when the package is absent, which the
            // catch logs before returning false.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.samsung.android.deviceidservice", 0);
            return packageInfo != null;
        } catch (Throwable e) {
            Logger2.logThrowable(e);
        }
        return false;
    }

    @Override
    public void fetchOaid(final OaidCallback callback) {
        Intent intent = new Intent();
        intent.setClassName("com.samsung.android.deviceidservice", "com.samsung.android.deviceidservice" + ".DeviceIdService");
        // fetchOaid does not call isSupported first; when asInterface gives null, the reader
        // throws a RuntimeException instead of returning a value.
        ServiceBinder.bindAndRead(this.context, intent, callback, new ServiceBinder.BinderIdReader() {
            @Override
            public String readOaid(IBinder binder) throws RemoteException {
                IDeviceIdService i = IDeviceIdService.Stub.asInterface(binder);
                if (i == null) {
                    throw new RuntimeException("IDeviceIdService is null");
                } else {
                    return i.getOAID();
                }
            }
        });
    }
}
