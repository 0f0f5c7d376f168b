/*
 * Process-wide singleton holding token, app key and session state, plus a gate that, when enabled,
 * decides from a fetched test string whether the feature is on. The test string is a
 * "key=value&key=value" list; isSwitchOn reads its dvsw entry and getDvdmValue its dvdm entry
 * through extractParam. fetchTestingValue starts one background refresh per process on
 * testExecutor, which calls the config service at most once every 24 hours and otherwise reuses
 * the copy cached in preferences. Until that task finishes, callers get the cached copy.
 * notifyResult reports the init outcome to a registered listener on a new thread.
 */
package com.selnera;

import android.content.Context;

import com.galbenia.vangogh.bridge.config;
import com.galbenia.vangogh.face.DVTokenClient;

import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class TokenManager {
    private static TokenManager instance = new TokenManager();
    public byte[] keyBytes = null;
    public byte[] ivBytes = null;
    public long sessionStartTime = 0;
    public long sessionExpireTime = 0;
    public String userAgent = "";
    public String sdkVersion = "";
    public long lastSyncTime = 0;
    public boolean initSucceeded = false;
    public boolean pending = false;
    /**
     * Makes sure the background refresh is queued at most once per process, even with concurrent
     * callers.
     */
    private AtomicBoolean testingStarted = new AtomicBoolean(false);
    /**
     * While false, isSwitchOn reports on and getDvdmValue returns null without consulting the test
     * string.
     */
    private boolean enabled = false;
    private String appKey = "";
    private String deviceToken = "";
    /**
     * Both are set by the background refresh task, and testingDone becomes true only after
     * testingValue has been assigned.
     */
    private String testingValue = null;
    private boolean testingDone = false;
    public DVTokenClient.InitResultListener resultListener = null;
    public DVTokenClient.InitResultWithExceptionListener resultListenerWithException = null;
    /**
     * Barrier for two parties: each await blocks until a second thread also awaits.
     */
    public CyclicBarrier initBarrier = new CyclicBarrier(2);
    public boolean forceRefresh = false;

    public static TokenManager getInstance() {
        return instance;
    }

    public synchronized String getDeviceToken() {
        return deviceToken;
    }

    /**
     * The first non-empty token wins: once deviceToken is set, later calls are ignored, and empty
     * input never clears it.
     */
    public synchronized void setDeviceToken(String token) {
        try {
            if (StringUtils.isEmpty(token) || StringUtils.isNotEmpty(deviceToken)) {
                return;
            }
            deviceToken = token;
        } catch (Throwable t) {
            Logger2.logThrowable(t);
        }
    }

    /**
     * Defaults to true in every uncertain case: disabled, null context, no app key, no test
     * string, no dvsw entry or a parse error. Only a dvsw value parsing to 0 turns it off; e.g.
     * "dvsw=0&dvdm=x" gives false, "dvsw=2" gives true, and "dvsw=abc" throws
     * NumberFormatException and gives true.
     */
    public boolean isSwitchOn(Context ctx) {
        if (!enabled) {
            return true;
        }
        if (ctx == null) {
            return true;
        }
        try {
            if (StringUtils.isEmpty(appKey)) {
                return true;
            }
            String testingStr = fetchTestingValue(ctx);
            if (StringUtils.isEmpty(testingStr)) return true;
            String dvswStr = extractParam(testingStr, "dvsw");
            if (StringUtils.isEmpty(dvswStr)) {
                return true;
            }
            int dvsw = Integer.parseInt(dvswStr);
            return dvsw != 0;
        } catch (Throwable t) {
            Logger2.logThrowable(t);
            return true;
        }
    }

    /**
     * Like setDeviceToken, the first non-empty key is kept and later keys are ignored.
     */
    public synchronized void setAppKey(String key) {
        try {
            if (StringUtils.isEmpty(key)) {
                return;
            }
            if (StringUtils.isNotEmpty(appKey)) return;
            appKey = key;
        } catch (Throwable t) {
            Logger2.logThrowable(t);
        }
    }

    public synchronized String getSessionId(Context ctx) {
        try {
            // A missing entry or a failed read both come back as an empty string, never null.
            String strlastSessionId = PrefsStore.getString3(ctx, "SPLASTSESSIONID");
            if (strlastSessionId == null) {
                return "";
            } else {
                return strlastSessionId;
            }
        } catch (Throwable t) {
            Logger2.logThrowable(t);
            return "";
        }
    }

    public synchronized String getAppKey() {
        return appKey;
    }

    /**
     * A non-empty id overwrites the stored one; a null or empty id removes the stored entry
     * instead of writing an empty value.
     */
    public synchronized void saveSessionId(Context ctx, String strSessionId) {
        if (ctx == null) {
            return;
        }
        try {
            if (StringUtils.isNotEmpty(strSessionId)) {
                PrefsStore.putString(ctx, "SPLASTSESSIONID", strSessionId);
            } else {
                if (PrefsStore.contains2(ctx, "SPLASTSESSIONID")) {
                    PrefsStore.remove(ctx, "SPLASTSESSIONID");
                }
            }
        } catch (Throwable t) {
            Logger2.logThrowable(t);
        }
    }

    /**
     * Splits on "&" and then "=", keeping only pairs with exactly two parts, with key and value
     * trimmed; the first match wins. E.g. "dvsw = 1&dvdm=x" with key "dvsw" gives "1", while
     * "a=b=c" and "a=" are skipped.
     */
    private String extractParam(String input, String key) {
        if (StringUtils.isEmpty(input) || StringUtils.isEmpty(key)) return null;
        try {
            String[] itemList = input.split("&");
            for (String item : itemList) {
                String[] set = item.split("=");
                if (set.length == 2 && set[0].trim().equals(key)) {
                    return set[1].trim();
                }
            }
        } catch (Throwable t) {
            Logger2.logThrowable(t);
        }
        return null;
    }

    /**
     * Same gating as isSwitchOn, but it returns null rather than a default whenever the value is
     * unavailable.
     */
    public String getDvdmValue(Context ctx) {
        if (!enabled) return null;
        if (ctx == null) {
            return null;
        }
        try {
            if (StringUtils.isEmpty(appKey)) {
                return null;
            }
            String testingStr = fetchTestingValue(ctx);
            if (StringUtils.isEmpty(testingStr)) return null;
            return extractParam(testingStr, "dvdm");
        } catch (Throwable t) {
            Logger2.logThrowable(t);
        }
        return null;
    }

    /**
     * initSucceeded is set on the calling thread before the listeners run. The listener fields are
     * copied first, so the background thread uses the ones registered at call time. Only one
     * listener is invoked, and the plain one takes priority over the exception-aware one.
     */
    public void notifyResult(final Context context, final int resultCode, final Throwable throwable, final String token) {
        initSucceeded = resultCode == 0;
        final DVTokenClient.InitResultListener listener = resultListener;
        final DVTokenClient.InitResultWithExceptionListener listenerWithException = resultListenerWithException;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // When token info is found, its token string is passed on; otherwise the
                    // listener gets an empty token with the unchanged result code.
                    JSONObject jsonObject = DeviceIdStore.getInstance(context).getTokenInfo(token);
                    if (jsonObject != null) {
                        String rawToken = jsonObject.optString("token", "");
                        boolean expired = jsonObject.optBoolean("expired", false);
                        if (StringUtils.isEmpty(rawToken)) {
                            rawToken = "";
                        }

                        // a successful result with an expired token is reported as 25
                        int finalResult = resultCode;
                        // E.g. resultCode 0 with expired true reports 25, while a non-zero code
                        // passes through unchanged even if expired.
                        if (finalResult == 0 && expired) {
                            finalResult = 25;
                        }

                        if (listener != null) {
                            listener.onResult(rawToken, finalResult);
                        } else if (listenerWithException != null) {
                            listenerWithException.onResult(rawToken, finalResult, throwable);
                        }
                    } else {
                        Logger2.log("runListener retTokenToUser jsonObject is null");
                        if (listener != null) {
                            listener.onResult("", resultCode);
                        } else if (listenerWithException != null) {
                            listenerWithException.onResult("", resultCode, throwable);
                        }
                    }
                } catch (Throwable t) {
                    Logger2.logThrowable(t);
                }
            }
        }).start();
    }

    private TokenManager() {
        // Starting 100 seconds in the past makes lastSyncTime already older than now from the
        // first moment.
        lastSyncTime = System.currentTimeMillis() - 100000;
        initSucceeded = false;
        pending = false;
    }

    private String fetchTestingValue(final Context ctx) {
        if (ctx == null) return null;
        try {
            // compareAndSet lets only the first caller submit the task; every later call just
            // reads the current value.
            if (testingStarted.compareAndSet(false, true)) {
                ExecutorHolder.getInstance().testExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // refresh the test value at most once a day
                            long now = System.currentTimeMillis();
                            long spdvdslastTestingTime = PrefsStore.getLong2(ctx, "DVSPLASTTESTINGTIME");
                            // A negative stored time counts as never refreshed; otherwise a
                            // refresh happens once more than 86,400,000 ms (24 h) have passed. The
                            // timestamp is written before the call, so a call that throws is not
                            // retried within that window.
                            if (spdvdslastTestingTime < 0 || now - spdvdslastTestingTime > 24 * 60 * 60 * 1000) {
                                PrefsStore.putLong(ctx, "DVSPLASTTESTINGTIME", now);
                                // refresh testing string synchronously
                                String testingStr = config.testVangogh(appKey);
                                testingValue = testingStr;
                                if (StringUtils.isNotEmpty(testingStr)) {
                                    // only cache valid config
                                    PrefsStore.putString(ctx, "DVSPTESTING", testingStr);
                                } else {
                                    // An empty result removes the cached copy, so later cache
                                    // reads also see nothing.
                                    PrefsStore.remove(ctx, "DVSPTESTING");
                                }
                            } else {
                                // use xml cache
                                String testingStr = PrefsStore.getString3(ctx, "DVSPTESTING");
                                testingValue = testingStr;
                            }
                            // If the task throws, testingDone stays false and callers keep reading
                            // the cached copy.
                            testingDone = true;
                        } catch (Throwable t) {
                            Logger2.logThrowable(t);
                        }
                    }
                });
            }
            if (!testingDone) {
                // return xml cache until the background refresh has finished
                return PrefsStore.getString3(ctx, "DVSPTESTING");
            } else {
                return testingValue;
            }
        } catch (Throwable t) {
            Logger2.logThrowable(t);
            return null;
        }
    }
}
