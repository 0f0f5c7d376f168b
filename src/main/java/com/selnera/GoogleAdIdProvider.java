/*
 * Obtains the Google advertising ID by binding to the Google Play services identifier service and
 * reading the ID through its AIDL interface. isSupported checks that the Play Store package is
 * installed. fetchOaid hands an intent and a reader to ServiceBinder along with the callback. Both
 * methods use the context given to the constructor.
 */
package com.selnera;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.RemoteException;

import com.galbenia.vangogh.oaid.thirdparty.google.android.gms.ads.identifier.internal.IAdvertisingIdService;

public class GoogleAdIdProvider implements OaidProvider {
    private Context context;

    @Override
    public boolean isSupported() {
        try {
            // getPackageInfo throws when the package is absent, and the catch below logs that and
            // turns it into false.
            PackageInfo info = context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return info != null;
        } catch (Throwable t) {
            Logger2.logThrowable(t);
        }
        return false;
    }

    @Override
    public void fetchOaid(final OaidCallback callback) {

        Intent i = new Intent("com.google.android.gms.ads.identifier.service.START");
        i.setPackage("com.google.android.gms");
        // readId receives the binder of the bound service. A binder that yields no interface is
        // reported by throwing rather than by returning null.
        ServiceBinder.bindService(context, i, callback, new ServiceBinder.BinderIdReader() {
            @Override
            public String readId(IBinder service) throws RemoteException {
                IAdvertisingIdService adService = IAdvertisingIdService.Stub.asInterface(service);
                if (adService == null) {
                    throw new RuntimeException("IAdvertisingIdService is null");
                }
                // The limit-ad-tracking flag only produces a log line, and the ID is returned
                // whether or not the flag is set.
                boolean enabled = adService.isLimitAdTrackingEnabled(true);
                if (enabled) Logger2.log("isLimitAdTrackingEnabled isLimitAdTrackingEnabled isLimitAdTrackingEnabled");
                return adService.getId();
            }
        });
    }


    public GoogleAdIdProvider(Context context) {
        super();
        this.context = context;
    }
}
