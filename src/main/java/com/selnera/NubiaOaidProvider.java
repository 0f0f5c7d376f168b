/*
 * Fetches an OAID on Nubia devices by calling the getOAID method of the cn.nubia.identity content
 * provider and handing the result to a callback. isSupported only checks for API level 29 or
 * later. fetchOaid runs on the calling thread and closes any provider client it acquired.
 */
package com.selnera;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;

public class NubiaOaidProvider implements OaidProvider {
    private Context context;

    public NubiaOaidProvider(Context context) {
        this.context = context;
    }

    @Override
    public boolean isSupported() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q;
    }

    @Override
    public void fetchOaid(OaidCallback callback) {
        ContentProviderClient providerClient = null;
        try {
            String oaid = "";
            Uri uri = Uri.parse("content://cn.nubia.identity/identity");
            providerClient = context.getContentResolver().acquireContentProviderClient(uri);
            if(providerClient != null){
                // Only a bundle code of 0 leads to reading the id. Any other code, a missing code
                // (read as -1), no bundle or no provider leaves the result "empty".
                android.os.Bundle bundle = providerClient.call("getOAID", null, null);

                if(bundle != null){
                    int code = bundle.getInt("code", -1);
                    if(code == 0){
                        oaid = bundle.getString("id");
                    }
                }
            }
            if(StringUtils.isEmpty(oaid)){
                oaid = "empty";
            }

            // The callback has its own catch, so a throw inside it is logged without reaching the
            // outer handler, which would otherwise call it a second time with "empty".
            if(callback != null){
                try{
                    callback.onOaidReceived(oaid);
                } catch(Throwable t){
                    Logger2.logThrowable(t);
                }
            }
        } catch(Throwable t){
            Logger2.logThrowable(t);

            if(callback != null){
                try{
                    callback.onOaidReceived("empty");
                } catch(Throwable e2){
                    Logger2.logThrowable(e2);
                }
            }
        } finally {
            if(providerClient != null){
                try{
                    providerClient.close();
                } catch(Throwable t){
                    Logger2.logThrowable(t);
                }
            }
        }
    }
}
