/*
 * Reads an advertising identifier from a vendor content provider. isSupported checks that the
 * provider's authority resolves, and fetchOaid queries it once and reports synchronously. A
 * non-null callback is invoked exactly once, with "empty" in place of a missing or failed value.
 */
package com.selnera;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

/**
 * 魅族OAID获取实现
 */
public class MeizuOaidProvider implements OaidProvider {

    private Context context;

    public MeizuOaidProvider(Context context) {
        this.context = context;
    }

    @Override
    public boolean isSupported() {
        try {
            ProviderInfo info = this.context.getPackageManager().resolveContentProvider("com.meizu.flyme.openidsdk", 0);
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
        Cursor cursor = null;
        String oaid = "";
        try {
            Uri uri = Uri.parse("content://com.meizu.flyme.openidsdk/");
            // The identifier name is passed as a selection argument with no selection string, and
            // the value is read from the "value" column of the first row.
            cursor = context.getContentResolver().query(uri, null, null, new String[]{"oaid"}, null);
            if (cursor != null && cursor.moveToFirst()) {
                oaid = cursor.getString(cursor.getColumnIndex("value"));
            }
        } catch (Throwable t) {
            Logger2.logThrowable(t);
        } finally {
            // Done in finally so that a query failure, a null cursor or an empty row still reaches
            // the callback, as "empty".
            if (StringUtils.isEmpty(oaid)) {
                oaid = "empty";
            }
            if (callback != null) {
                try {
                    callback.onOaidReceived(oaid);
                } catch (Throwable t) {
                    Logger2.logThrowable(t);
                }
            }
            // The cursor is closed only after the callback has run; close failures are logged.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable t) {
                    Logger2.logThrowable(t);
                }
            }
        }
    }

}
