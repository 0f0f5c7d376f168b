/*
 * Exposes one binder call, through a bound service, that reports which of two caller-supplied JSON
 * lists of file paths has at least one entry that exists. onBind hands the same stub to every
 * client. The stub parses each list, probes the file system and returns both outcomes as bits of
 * one int. The other lifecycle methods only defer to Service.
 */
package com.galbenia.vangogh.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.selnera.DetectAidlInterface;
import com.selnera.StringUtils;

import java.io.File;

import org.json.JSONArray;

public class RDService extends Service {

    /**
     * Created once per service instance, so all bound clients share this stub; it keeps no state
     * between calls.
     */
    private final DetectAidlInterface.DetectAidlStub binder = new DetectAidlInterface.DetectAidlStub() {
        @Override
        public int checkSuspiciousPaths(String primaryPathsJson, String secondaryPathsJson) {
            // Bit 0 (value 1) marks a primary hit and bit 1 (value 2) a secondary hit. For
            // example, a hit only in the secondary list returns 2, hits in both return 3, and no
            // hits return 0.
            int result = 0;

            // Each list has its own try, so malformed JSON or a non-string element in one list
            // leaves its bit clear without skipping the other list.
            try {
                if (StringUtils.isNotEmpty(primaryPathsJson)) {
                    JSONArray paths = new JSONArray(primaryPathsJson);
                    for (int i = 0; i < paths.length(); i++) {
                        String path = paths.getString(i);
                        if (new File(path).exists()) {
                            result |= 1;
                            // One existing path is enough to set the bit, so the rest of the list
                            // is not probed.
                            break;
                        }
                    }
                }
            } catch (Throwable ignored) {
            }

            try {
                if (StringUtils.isNotEmpty(secondaryPathsJson)) {
                    JSONArray paths = new JSONArray(secondaryPathsJson);
                    for (int i = 0; i < paths.length(); i++) {
                        String path = paths.getString(i);
                        if (new File(path).exists()) {
                            result |= 2;
                            break;
                        }
                    }
                }
            } catch (Throwable ignored) {
            }

            return result;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
