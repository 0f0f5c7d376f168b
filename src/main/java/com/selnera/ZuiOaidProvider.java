/*
 * Gets an advertising identifier by binding to a vendor device-id service through ServiceBinder.
 * isSupported checks that the service's package is installed. fetchOaid names the service
 * component explicitly, and once connected, readOaid asks the remote interface for the id. A null
 * interface or a service reporting itself unsupported is signalled by throwing, which leaves the
 * outcome to ServiceBinder.
 */
package com.selnera;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.RemoteException;

import com.galbenia.vangogh.oaid.thirdparty.zui.deviceidservice.IDeviceidInterface;

public class ZuiOaidProvider implements OaidProvider {

    private Context context;

    public ZuiOaidProvider(Context context) {
        this.context = context;
    }

    @Override
    public boolean isSupported() {
        try {
            // A missing package makes getPackageInfo throw NameNotFoundException, which the catch
            // logs before returning false.
            PackageInfo info = this.context.getPackageManager().getPackageInfo("com.zui.deviceidservice", 0);
            if (info != null) {
                return true;
            } else {
                return false;
            }
        } catch (Throwable t) {
            Logger2.logThrowable(t);
        }
        return false;
    }

    @Override
    public void fetchOaid(OaidCallback callback) {
        Intent intent = new Intent();
        // An explicit component, so only that one service is bound.
        intent.setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");

        // 启动oaid异步获取实现
        ServiceBinder.bind(context, intent, callback, new ServiceBinder.BinderIdReader() {

            @Override
            public String readOaid(IBinder service) throws RemoteException {
                IDeviceidInterface openService = IDeviceidInterface.Stub.asInterface(service);
                if (openService == null) {
                    throw new RuntimeException("IDeviceidInterface is null");
                }
                // Checked before getOAID, so an unsupported service yields an error instead of an
                // id.
                if (!openService.isSupport()) {
                    throw new RuntimeException("IDeviceidInterface#isSupport return false");
                }
                return openService.getOAID();
            }
        });
    }

}
