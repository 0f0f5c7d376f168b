/*
 * Gets an advertising identifier from a vendor source: first a global system setting, otherwise a
 * bound vendor identifier service. isSupported probes three vendor packages in a fixed order and
 * remembers the first one installed. fetchOaid later restricts its bind intent to that package, so
 * isSupported must run first. Results go to the caller's OaidCallback, either directly or through
 * ServiceBinder.
 */
package com.selnera;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.Settings;

import com.galbenia.vangogh.oaid.thirdparty.uodis.opendevice.aidl.OpenDeviceIdentifierService;

/**
 * 华为OAID获取实现
 */
public class HuaweiOaidProvider implements OaidProvider {

    private Context context;
    /**
     * Set only by isSupported: the first installed package from its list, or empty when none is
     * found; null until isSupported runs.
     */
    private String matchedPackage;

    public HuaweiOaidProvider(Context context) {
        this.context = context;
    }

    @Override
    public boolean isSupported() {
        try {
            PackageManager pm = this.context.getPackageManager();
            // The first match wins, so if several of these packages are installed, the earliest in
            // this chain is used.
            if (findPackage(pm, "com.huawei.hwid") != null) {
                this.matchedPackage = "com.huawei.hwid";
                return true;
            } else if (findPackage(pm, "com.huawei.hwid.tv") != null) {
                this.matchedPackage = "com.huawei.hwid.tv";
                return true;
            } else if (findPackage(pm, "com.huawei.hms") != null) {
                this.matchedPackage = "com.huawei.hms";
                return true;
            } else {
                this.matchedPackage = "";
                return false;
            }
        } catch (Throwable t) {
            Logger2.logThrowable(t);
        }
        return false;
    }

    /**
     * Returns null instead of throwing for a package that is not installed, which lets isSupported
     * chain its checks.
     */
    private static PackageInfo findPackage(PackageManager pm, String packageName) {
        try {
            return pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @Override
    public void fetchOaid(OaidCallback callback) {
        // 1.Pps系统服务获取
        try {
            // A non-empty setting ends the method after one delivery; an empty or missing value
            // falls through to the service bind.
            String oaid = Settings.Global.getString(context.getContentResolver(), "pps_oaid");
            if (StringUtils.isNotEmpty(oaid)) {
                // A throwing callback is logged and the method still returns, so the callback is
                // not called again from the service path.
                try {
                    callback.onOaidReceived(oaid);
                } catch (Throwable t) {
                    Logger2.logThrowable(t);
                }
                return;
            }
        } catch (Throwable t) {
            Logger2.logThrowable(t);
        }

        // 2.远程服务获取
        Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
        // Restricts the intent to the package recorded by isSupported.
        intent.setPackage(matchedPackage);
        // 启动oaid异步获取实现
        ServiceBinder.bind(context, intent, callback, new ServiceBinder.BinderIdReader() {

            @Override
            public String readOaid(IBinder service) throws RemoteException {
                // Runs once ServiceBinder has a connection; a limited-tracking flag is turned into
                // an exception instead of an identifier.
                OpenDeviceIdentifierService openService = OpenDeviceIdentifierService.Stub.asInterface(service);
                // OAID 资源获取前检查
                if (openService.isOaidTrackLimited()) {
                    throw new RuntimeException("Huawei OAID disabled");
                }
                return openService.getOaid();
            }
        });
    }

}
