package com.selnera;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Base64;

import com.galbenia.vangogh.bridge.crypto;
import com.galbenia.vangogh.bridge.storage;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class DeviceInfoCollector {

    private static Map cache = new TreeMap();

    public static int sessionIndex = 0;

    public static void reset() {
        sessionIndex = 0;
        cache.clear();
    }

    public synchronized static Map collectBasicInfo(Context context) {
        long startTime = System.nanoTime();
        Map infoMap = new HashMap();
        infoMap.put("a6", AppInfoProvider.getInstance().collectA6());

        infoMap.put("d14", DeviceInfoProvider2.getInstance().collectD14());

        infoMap.put("d15", "Android");

        infoMap.put("d19", DeviceInfoProvider2.getInstance().collectD19(context));

        infoMap.put("d35", DeviceInfoProvider2.getInstance().collectD35(context));

        infoMap.put("d36", DeviceInfoProvider2.getInstance().collectD36(context));

        infoMap.put("d39", DeviceInfoProvider2.getInstance().collectD39(context));

        infoMap.put("d40", DeviceInfoProvider2.getInstance().collectD40(context));

        infoMap.put("d61", DeviceInfoProvider2.getInstance().collectD61(context));

        infoMap.put("n10", NetworkInfoProvider.getInstance().collectN10());

        String webrtcIp = DeviceInfoProvider2.getInstance().collectD128(context);
        Logger2.log("dynamic getWebRTCIP:  " + webrtcIp);
        infoMap.put("d128", webrtcIp);

        String sessionCount = "" + (sessionIndex);
        infoMap.put("v5", sessionCount);
        String key = crypto.convert("");
        String firstSessionTime = storage.globalGet(key, 0);
        if (StringUtils.isNotEmpty(firstSessionTime)) {
            infoMap.put("v8", firstSessionTime);
        }

        infoMap.put("d95", "default");

        long mobileSignUpTimeStamp = PrefsStore.getLong2(context, "");
        if (mobileSignUpTimeStamp < 0) {
            infoMap.put("d97", "empty");
        } else {
            infoMap.put("d97", "" + mobileSignUpTimeStamp);
        }

        try {
            String latitude = "empty", longitude = "empty";
            Map latilongiMap = LocationCollector.collectLocation(context);
            if (latilongiMap != null) {
                latitude = (String) latilongiMap.get("dv_latitude");
                if (StringUtils.isEmpty(latitude)) {
                    latitude = "empty";
                }
                longitude = (String) latilongiMap.get("dv_longitude");
                if (StringUtils.isEmpty(longitude)) {
                    longitude = "empty";
                }
            }
            infoMap.put("d22", longitude);
            infoMap.put("d23", latitude);
        } catch (Throwable ex) {
            Logger2.logThrowable(ex);
        }

        infoMap.put("d138", DeviceInfoProvider2.getInstance().collectD138(context));

        infoMap.put("d609", DeviceInfoProvider2.getInstance().collectD609(context));

        long endTime = System.nanoTime();
        infoMap.put("d80", "" + (endTime - startTime) / (1000 * 1000));

        return infoMap;
    }

    private static String collectInstalledPackages(Context context) {
        String detectedInstalledAppResult = "empty";
        String exceptionVal = "exception";

        try {
            JSONObject deviceBasicInfoMap = AnalyticsTracker.getInstance(context).getConfig(crypto.convert(""));
            if (deviceBasicInfoMap != null) {
                // install and update times of the listed packages that are present on the device
                JSONArray findPackageNameArray = deviceBasicInfoMap.getJSONArray(crypto.convert(""));

                JSONObject arrayObject = new JSONObject();

                for (int i = 0; i < findPackageNameArray.length(); i++) {
                    String packageName = (String) findPackageNameArray.getString(i);
                    PackageInfo packageInfo = null;

                    try {
                        packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                    } catch (Throwable ignore) {
                    }

                    if (packageInfo != null) {
                        JSONArray firstInstalledAndLastUpdateArray = new JSONArray();
                        firstInstalledAndLastUpdateArray.put(packageInfo.firstInstallTime);
                        firstInstalledAndLastUpdateArray.put(packageInfo.lastUpdateTime);
                        arrayObject.put(packageName, firstInstalledAndLastUpdateArray);
                    }
                }

                detectedInstalledAppResult = arrayObject.toString();
            }
        } catch (Throwable ex) {
            Logger2.logThrowable(ex);
            detectedInstalledAppResult = exceptionVal;
        }

        return detectedInstalledAppResult;
    }

    private static void putDecryptedK2(Context context, Map infoMap) {
        JSONObject deviceBasicInfoMap = AnalyticsTracker.getInstance(context).getConfig(crypto.convert(""));

        if (deviceBasicInfoMap != null) {

            try {
                JSONObject compareVersionInfoObject = deviceBasicInfoMap.getJSONObject(crypto.convert(""));
                String k2EncryptedoriginalVal = compareVersionInfoObject.optString("k2", "");
                if (StringUtils.isNotEmpty(k2EncryptedoriginalVal)) {
                    String plainText = TokenCodec.unwrapValue(k2EncryptedoriginalVal);
                    if (StringUtils.isNotEmpty(plainText)) {
                        infoMap.put("k2", plainText);
                    } else {
                        Logger2.logDefault("k2 result is null");
                    }
                }
            } catch (Throwable e) {
                Logger2.logThrowable(e);
            }
        }
    }

    private static void putDecryptedFields(Context context, Map infoMap) {
        JSONObject deviceBasicInfoMap = AnalyticsTracker.getInstance(context).getConfig(crypto.convert(""));

        if (deviceBasicInfoMap != null) {

            try {
                JSONObject compareVersionInfoObject = deviceBasicInfoMap.getJSONObject(crypto.convert(""));

                Iterator<String> compareVersionKeyIt = compareVersionInfoObject.keys();
                while (compareVersionKeyIt.hasNext()) {
                    String eachCompareVersionKey = compareVersionKeyIt.next();
                    String decryptedString = TokenCodec.decodeValue(compareVersionInfoObject
                            .getString(eachCompareVersionKey));

                    if (StringUtils.isEmpty(decryptedString)) {
                        decryptedString = "empty";
                    }
                    infoMap.put(eachCompareVersionKey, decryptedString);
                }
            } catch (Throwable e) {
                Logger2.logThrowable(e);
            }

            try {
                JSONObject decryptedAESGCMObject = deviceBasicInfoMap
                        .getJSONObject(crypto.convert(""));

                Iterator<String> decryptedAESGCMKeyIt = decryptedAESGCMObject.keys();
                while (decryptedAESGCMKeyIt.hasNext()) {
                    String eachCompareVersionKey = decryptedAESGCMKeyIt.next();
                    String v = TokenCodec.decryptValue(decryptedAESGCMObject.getString(eachCompareVersionKey));
                    if (StringUtils.isEmpty(v)) {
                        v = "empty";
                    }
                    infoMap.put(eachCompareVersionKey, v);
                }
            } catch (Throwable e) {
                Logger2.logThrowable(e);
            }

            try {
                JSONObject compareVersionInfoObject = deviceBasicInfoMap.getJSONObject(crypto.convert(""));
                Iterator<String> compareVersionKeyIt = compareVersionInfoObject.keys();
                while (compareVersionKeyIt.hasNext()) {
                    String eachCompareVersionKey = compareVersionKeyIt.next();
                    String decryptedString = TokenCodec.unwrapValue(compareVersionInfoObject.getString(eachCompareVersionKey));
                    if (StringUtils.isEmpty(decryptedString)) {
                        decryptedString = "empty";
                    }
                    infoMap.put(eachCompareVersionKey, decryptedString);
                }
            } catch (Throwable e) {
                Logger2.logThrowable(e);
            }

        }
    }

    private static String collectWhitelistedPackages(Context context) {
        String detectedInstalledAppResult = "empty";
        String exceptionVal = "exception";

        JSONObject deviceBasicInfoMap = AnalyticsTracker.getInstance(context).getConfig(crypto.convert(""));

        if (deviceBasicInfoMap != null) {
            try {
                // entries of the configured list that exist on the device
                JSONArray findPackageNameArray = deviceBasicInfoMap
                        .getJSONArray(crypto.convert(""));
                JSONArray whitelistJson = new JSONArray();
                for (int i = 0; i < findPackageNameArray.length(); i++) {
                    String packageName = (String) findPackageNameArray.getString(i);
                    boolean exist = FileUtils.fileExists(packageName);
                    if (exist) {
                        whitelistJson.put(packageName);
                    }
                }
                detectedInstalledAppResult = whitelistJson.toString();
            } catch (Throwable e) {
                Logger2.logThrowable(e);
                detectedInstalledAppResult = exceptionVal;
            }
        }

        return detectedInstalledAppResult;
    }


    private static String cachedToken = "";
    private static long cachedTime = 0;

    /**
     * Builds the device fingerprint token, cached for one day.
     */
    public static synchronized String getFingerprint(Context context) {
        if (StringUtils.isNotEmpty(cachedToken) && System.currentTimeMillis() < cachedTime + 86400000L) {
            return cachedToken;
        }
        cachedToken = "";
        Map infoMap = new HashMap();
        infoMap.put("d1", DeviceInfoProvider2.getInstance().collectD1(context));

        infoMap.put("d2", DeviceInfoProvider2.getInstance().collectD2(context));

        infoMap.put("d3", DeviceInfoProvider2.getInstance().collectD3(context));

        infoMap.put("d4", DeviceInfoProvider2.getInstance().collectD4(context));

        infoMap.put("d5", DeviceInfoProvider2.getInstance().collectD5(context));

        infoMap.put("d6", DeviceInfoProvider2.getInstance().collectD6(context));

        infoMap.put("d7", DeviceInfoProvider2.getInstance().collectD7());

        infoMap.put("d8", DeviceInfoProvider2.getInstance().collectD8());

        infoMap.put("d9", DeviceInfoProvider2.getInstance().collectD9());

        infoMap.put("d13", DeviceInfoProvider2.getInstance().collectD13());

        infoMap.put("d14", DeviceInfoProvider2.getInstance().collectD14());

        infoMap.put("d15", "Android");

        infoMap.put("d16", DeviceInfoProvider2.getInstance().collectD16());

        infoMap.put("d17", DeviceInfoProvider2.getInstance().collectD17(context));

        infoMap.put("d18", DeviceInfoProvider2.getInstance().collectD18(context));

        infoMap.put("d20", DeviceInfoProvider2.getInstance().collectD20());

        infoMap.put("d24", DeviceInfoProvider2.getInstance().collectD24(context));

        infoMap.put("d28", DeviceInfoProvider2.getInstance().collectD28(context));

        infoMap.put("d29", DeviceInfoProvider2.getInstance().collectD29(context));

        infoMap.put("d30", DeviceInfoProvider2.getInstance().collectD30(context));

        infoMap.put("d33", DeviceInfoProvider2.getInstance().collectD33(context));


        infoMap.put("d34", DeviceInfoProvider2.getInstance().collectD34());

        infoMap.put("d38", DeviceInfoProvider2.getInstance().collectD38());

        infoMap.put("d41", DeviceInfoProvider2.getInstance().collectD41());

        infoMap.put("d42", DeviceInfoProvider2.getInstance().collectD42());

        infoMap.put("d43", DeviceInfoProvider2.getInstance().collectD43());

        infoMap.put("d44", DeviceInfoProvider2.getInstance().collectD44(context));

        infoMap.put("d46", DeviceInfoProvider2.getInstance().collectD46(context));

        infoMap.put("d47", DeviceInfoProvider2.getInstance().collectD47());

        infoMap.put("d48", DeviceInfoProvider2.getInstance().collectD48());

        infoMap.put("d49", DeviceInfoProvider2.getInstance().collectD49());

        infoMap.put("d50", DeviceInfoProvider2.getInstance().collectD50());

        infoMap.put("d51", DeviceInfoProvider2.getInstance().collectD51(context));

        infoMap.put("d52", DeviceInfoProvider2.getInstance().collectD52(context));

        infoMap.put("d54", DeviceInfoProvider2.getInstance().collectD54(context));

        infoMap.put("d58", DeviceInfoProvider2.getInstance().collectD58());

        infoMap.put("d59", DeviceInfoProvider2.getInstance().collectD59(context));


        infoMap.put("d60", DeviceInfoProvider2.getInstance().collectD60(context));

        infoMap.put("d62", DeviceInfoProvider2.getInstance().collectD62(context));

        infoMap.put("d63", DeviceInfoProvider2.getInstance().collectD63(context));

        infoMap.put("d64", DeviceInfoProvider2.getInstance().collectD64(context));

        infoMap.put("d65", DeviceInfoProvider2.getInstance().collectD65(context));

        infoMap.put("d66", DeviceInfoProvider2.getInstance().collectD66(context));

        infoMap.put("d68", DeviceInfoProvider2.getInstance().collectD68(context));

        infoMap.put("d71", DeviceInfoProvider2.getInstance().collectD71(context));

        infoMap.put("d72", DeviceInfoProvider2.getInstance().collectByInterface(context, "wlan0"));

        infoMap.put("d73", DeviceInfoProvider2.getInstance().collectD73(context));

        infoMap.put("d74", DeviceInfoProvider2.getInstance().collectD74(context));

        infoMap.put("d75", DeviceInfoProvider2.getInstance().collectByInterface(context, "wlan1"));

        infoMap.put("d76", DeviceInfoProvider2.getInstance().collectD76(context));

        infoMap.put("d78", DeviceInfoProvider2.getInstance().collectD78(context));

        infoMap.put("d86", DeviceInfoProvider2.getInstance().collectD86());

        infoMap.put("d90", DeviceInfoProvider2.getInstance().collectD90(context));

        infoMap.put("d91", DeviceInfoProvider2.getInstance().collectD91(context));

        infoMap.put("d92", DeviceInfoProvider2.getInstance().collectD92(context));

        infoMap.put("d94", DeviceInfoProvider2.getInstance().collectD94());

        infoMap.put("d102", DeviceInfoProvider2.getInstance().collectD102());

        infoMap.put("d103", DeviceInfoProvider2.getInstance().collectD103(context));

        String d109 = DeviceInfoProvider2.getInstance().collectD109();
        infoMap.put("d109", d109);

        try {
            JSONObject rootResult = RootDetector.getInstance(context).detect(false);
            infoMap.put("c1", rootResult.optString("result", "0"));
        } catch (Throwable e) {
            infoMap.put("c1", "0");
        }

        try {
            JSONObject hookResult = HookDetector.getInstance(context).runChecks(false);
            infoMap.put("c3", hookResult.optString("result", "0"));
        } catch (Throwable e) {
            infoMap.put("c3", "0");
        }

        infoMap.put("c6", SensorInfoProvider.getInstance(context)
                .collectC6());
        infoMap.put("c8", SimInfoProvider.getInstance(context)
                .collectC8());
        infoMap.put("c9", BatteryInfoProvider.getInstance(context)
                .collectC9(false));

        infoMap.put("c16", DeviceInfoProvider2.getInstance().collectC16(context));

        infoMap.put("a1", AppInfoProvider.getInstance().collectA1(context));

        infoMap.put("a2", AppInfoProvider.getInstance().collectA2(context));

        infoMap.put("a3", AppInfoProvider.getInstance().collectA3(context));

        infoMap.put("a6", AppInfoProvider.getInstance().collectA6());

        infoMap.put("a8", AppInfoProvider.getInstance().collectA8(context));

        infoMap.put("a9", AppInfoProvider.getInstance().collectA9(context));

        infoMap.put("n1", NetworkInfoProvider.getInstance().collectN1(context));
        infoMap.put("n2", NetworkInfoProvider.getInstance().collectN2(context));
        infoMap.put("n11", NetworkInfoProvider.getInstance().collectN11());

        infoMap.put("n12", NetworkInfoProvider.getInstance().collectN12());

        infoMap.put("v1", DeviceIdStore.getInstance(context).getId(crypto.convert("")));

        infoMap.put("v2", DeviceIdStore.getInstance(context).getId(crypto.convert("")));

        infoMap.put("v4", DeviceInfoProvider2.getInstance().collectV4(context));

        putDecryptedK2(context, infoMap);

        infoMap.put("u1", UserInfoProvider.getInstance().collectU1());
        infoMap.put("u2", UserInfoProvider.getInstance().collectU2());

        // drop entries whose value only marks a missing or failed result
        Iterator iterator = infoMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Object value = entry.getValue();
            if ("default".equals(value) || "para_err".equals(value)
                    || "no_permission".equals(value) || "exception".equals(value)
                    || "empty".equals(value) || "not_supported".equals(value)) {
                iterator.remove();
            }
        }

        PayloadPacker.Result result = PayloadPacker.pack(IpAddressUtils.toJson(infoMap).toString(), 3);
        if (result != null && result.code == 0) {
            // 11 = URL_SAFE | NO_WRAP | NO_PADDING
            cachedToken = "LT" + Base64.encodeToString(result.data, 11);
            cachedTime = System.currentTimeMillis();
        }

        return cachedToken;
    }

    public synchronized static JSONObject collectExtraInfo(Context context) {
        JSONObject extra = new JSONObject();

        try {
            extra.put("d20", DeviceInfoProvider2.getInstance().collectD20());

            extra.put("d24", DeviceInfoProvider2.getInstance().collectD24(context));

            extra.put("d25", DeviceInfoProvider2.getInstance().collectD25());

            extra.put("d28", DeviceInfoProvider2.getInstance().collectD28(context));

            extra.put("d29", DeviceInfoProvider2.getInstance().collectD29(context));

            extra.put("d30", DeviceInfoProvider2.getInstance().collectD30(context));

            extra.put("d33", DeviceInfoProvider2.getInstance().collectD33(context));

            extra.put("d44", DeviceInfoProvider2.getInstance().collectD44(context));

            try {
                JSONObject rootResult = RootDetector.getInstance(context).detect(false);
                extra.put("c1", rootResult.optString("result", "0"));
            } catch (Throwable e) {
                Logger2.logThrowable(e);
                extra.put("c1", "0");
            }

            try {
                JSONObject hookResult = HookDetector.getInstance(context).runChecks(false);
                extra.put("c3", hookResult.optString("result", "0"));
            } catch (Throwable e) {
                Logger2.logThrowable(e);
                extra.put("c3", "0");
            }

            extra.put("c6", SensorInfoProvider.getInstance(context)
                    .collectC6());
            extra.put("c8", SimInfoProvider.getInstance(context)
                    .collectC8());
            extra.put("c9", BatteryInfoProvider.getInstance(context)
                    .collectC9(false));

            extra.put("c21", DeviceInfoProvider2.getInstance().collectC21(context));

            extra.put("n1", NetworkInfoProvider.getInstance().collectN1(context));
            extra.put("n2", NetworkInfoProvider.getInstance().collectN2(context));
            extra.put("n3", NetworkInfoProvider.getInstance().collectN3(context));
            extra.put("n4", NetworkInfoProvider.getInstance().collectN4(context));
            extra.put("n9", NetworkInfoProvider.getInstance().collectN9(context));
            extra.put("n11", NetworkInfoProvider.getInstance().collectN11());

            extra.put("d39", DeviceInfoProvider2.getInstance().collectD39(context));

            extra.put("d40", DeviceInfoProvider2.getInstance().collectD40(context));

            extra.put("d136", DeviceInfoProvider2.getInstance().collectD136());


        } catch (Throwable ex) {
            // ignored, the fields gathered so far are returned
        }

        return extra;
    }

    public synchronized static Map collectAllInfo(Context context) {

        if (!IpAddressUtils.isEmpty(cache)) {
            return cache;
        }
        long startTime = System.nanoTime();
        cache.put("d1", DeviceInfoProvider2.getInstance().collectD1(context));

        cache.put("d2", DeviceInfoProvider2.getInstance().collectD2(context));

        cache.put("d3", DeviceInfoProvider2.getInstance().collectD3(context));

        cache.put("d4", DeviceInfoProvider2.getInstance().collectD4(context));

        cache.put("d5", DeviceInfoProvider2.getInstance().collectD5(context));

        cache.put("d6", DeviceInfoProvider2.getInstance().collectD6(context));

        cache.put("d7", DeviceInfoProvider2.getInstance().collectD7());

        cache.put("d8", DeviceInfoProvider2.getInstance().collectD8());

        cache.put("d9", DeviceInfoProvider2.getInstance().collectD9());

        cache.put("d12", DeviceInfoProvider2.getInstance().collectD6(context));
        cache.put("d13", DeviceInfoProvider2.getInstance().collectD13());

        cache.put("d14", DeviceInfoProvider2.getInstance().collectD14());

        cache.put("d15", "Android");

        cache.put("d16", DeviceInfoProvider2.getInstance().collectD16());

        cache.put("d17", DeviceInfoProvider2.getInstance().collectD17(context));

        cache.put("d18", DeviceInfoProvider2.getInstance().collectD18(context));

        cache.put("d20", DeviceInfoProvider2.getInstance().collectD20());

        cache.put("d24", DeviceInfoProvider2.getInstance().collectD24(context));

        cache.put("d25", DeviceInfoProvider2.getInstance().collectD25());

        cache.put("d26", DeviceInfoProvider2.getInstance().collectD26());

        cache.put("d27", DeviceInfoProvider2.getInstance().collectD27());

        cache.put("d28", DeviceInfoProvider2.getInstance().collectD28(context));

        cache.put("d29", DeviceInfoProvider2.getInstance().collectD29(context));

        cache.put("d30", DeviceInfoProvider2.getInstance().collectD30(context));

        cache.put("d33", DeviceInfoProvider2.getInstance().collectD33(context));

        cache.put("d34", DeviceInfoProvider2.getInstance().collectD34());

        cache.put("d38", DeviceInfoProvider2.getInstance().collectD38());

        cache.put("d41", DeviceInfoProvider2.getInstance().collectD41());

        cache.put("d42", DeviceInfoProvider2.getInstance().collectD42());

        cache.put("d43", DeviceInfoProvider2.getInstance().collectD43());

        cache.put("d44", DeviceInfoProvider2.getInstance().collectD44(context));

        cache.put("d46", DeviceInfoProvider2.getInstance().collectD46(context));

        cache.put("d47", DeviceInfoProvider2.getInstance().collectD47());

        cache.put("d48", DeviceInfoProvider2.getInstance().collectD48());

        cache.put("d49", DeviceInfoProvider2.getInstance().collectD49());

        cache.put("d50", DeviceInfoProvider2.getInstance().collectD50());

        cache.put("d51", DeviceInfoProvider2.getInstance().collectD51(context));

        cache.put("d52", DeviceInfoProvider2.getInstance().collectD52(context));

        cache.put("d54", DeviceInfoProvider2.getInstance().collectD54(context));

        cache.put("d58", DeviceInfoProvider2.getInstance().collectD58());

        cache.put("d59", DeviceInfoProvider2.getInstance().collectD59(context));

        cache.put("d60", DeviceInfoProvider2.getInstance().collectD60(context));

        cache.put("d62", DeviceInfoProvider2.getInstance().collectD62(context));

        cache.put("d63", DeviceInfoProvider2.getInstance().collectD63(context));

        cache.put("d64", DeviceInfoProvider2.getInstance().collectD64(context));

        cache.put("d65", DeviceInfoProvider2.getInstance().collectD65(context));

        cache.put("d66", DeviceInfoProvider2.getInstance().collectD66(context));

        cache.put("d68", DeviceInfoProvider2.getInstance().collectD68(context));

        cache.put("d71", DeviceInfoProvider2.getInstance().collectD71(context));

        cache.put("d72", DeviceInfoProvider2.getInstance().collectByInterface(context, "wlan0"));

        cache.put("d75", DeviceInfoProvider2.getInstance().collectByInterface(context, "wlan1"));

        cache.put("d73", DeviceInfoProvider2.getInstance().collectD73(context));

        cache.put("d74", DeviceInfoProvider2.getInstance().collectD74(context));

        cache.put("d76", DeviceInfoProvider2.getInstance().collectD76(context));

        cache.put("d77", collectWhitelistedPackages(context));

        cache.put("d78", DeviceInfoProvider2.getInstance().collectD78(context));

        cache.put("d83", DeviceInfoProvider2.getInstance().collectD83());

        cache.put("d84", DeviceInfoProvider2.getInstance().collectD84());

        cache.put("d85", DeviceInfoProvider2.getInstance().collectD85());

        cache.put("d86", DeviceInfoProvider2.getInstance().collectD86());

        cache.put("d87", DeviceInfoProvider2.getInstance().collectD87());

        cache.put("d88", DeviceInfoProvider2.getInstance().collectD88(context));

        cache.put("d90", DeviceInfoProvider2.getInstance().collectD90(context));

        cache.put("d91", DeviceInfoProvider2.getInstance().collectD91(context));

        cache.put("d92", DeviceInfoProvider2.getInstance().collectD92(context));

        cache.put("d93", DeviceInfoProvider2.getInstance().collectD93(context));

        cache.put("d94", DeviceInfoProvider2.getInstance().collectD94());

        cache.put("d101", DeviceInfoProvider2.getInstance().collectD101(context));

        cache.put("d102", DeviceInfoProvider2.getInstance().collectD102());

        cache.put("d103", DeviceInfoProvider2.getInstance().collectD103(context));

        cache.put("d104", DeviceInfoProvider2.getInstance().collectD104(context));

        cache.put("d105", collectInstalledPackages(context));

        cache.put("d106", DeviceInfoProvider2.getInstance().collectD106(context));

        cache.put("d107", DeviceInfoProvider2.getInstance().collectD107(context));

        cache.put("d108", DeviceInfoProvider2.getInstance().collectD108(context));

        String d109 = DeviceInfoProvider2.getInstance().collectD109();
        cache.put("d109", d109);

        cache.put("d129", DeviceInfoProvider2.getInstance().collectD129(context));
        cache.put("d130", DeviceInfoProvider2.getInstance().collectD130(context));

        cache.put("d132", DeviceInfoProvider2.getInstance().collectByType(context, 2));
        cache.put("d134", DeviceInfoProvider2.getInstance().collectByType(context, 4));

        cache.put("d136", DeviceInfoProvider2.getInstance().collectD136());

        cache.put("d139", DeviceInfoProvider2.getInstance().collectD139(context));

        try {
            JSONObject rootResult = RootDetector.getInstance(context).detect(false);
            cache.put("c1", rootResult.optString("result", "0"));
            cache.put("c2", rootResult.optString("detailedInfo", "empty"));

        } catch (Throwable e) {
            Logger2.logThrowable(e);
            cache.put("c1", "0");
            cache.put("c2", "exception");
        }

        try {
            JSONObject hookResult = HookDetector.getInstance(context).runChecks(false);
            cache.put("c3", hookResult.optString("result", "0"));
            cache.put("c4", hookResult.optString("detailedInfo", "empty"));
        } catch (Throwable e) {
            Logger2.logThrowable(e);
            cache.put("c3", "0");
            cache.put("c4", "exception");
        }

        cache.put("c6", SensorInfoProvider.getInstance(context)
                .collectC6());
        cache.put("c8", SimInfoProvider.getInstance(context)
                .collectC8());
        cache.put("c9", BatteryInfoProvider.getInstance(context)
                .collectC9(false));

        cache.put("c16", DeviceInfoProvider2.getInstance().collectC16(context));

        cache.put("c20", RootDetector.getInstance(context).collectC20());
        cache.put("c21", DeviceInfoProvider2.getInstance().collectC21(context));

        cache.put("c22", BatteryInfoProvider.getInstance(context).collectC22());
        cache.put("c23", BatteryInfoProvider.getInstance(context).collectC23());

        cache.put("a1", AppInfoProvider.getInstance().collectA1(context));

        cache.put("a2", AppInfoProvider.getInstance().collectA2(context));

        cache.put("a3", AppInfoProvider.getInstance().collectA3(context));

        cache.put("a6", AppInfoProvider.getInstance().collectA6());

        cache.put("a8", AppInfoProvider.getInstance().collectA8(context));

        cache.put("a9", AppInfoProvider.getInstance().collectA9(context));

        cache.put("a10", AppInfoProvider.getInstance().collectA10(context));

        cache.put("a17", AppInfoProvider.getInstance().collectA17(context));

        cache.put("n1", NetworkInfoProvider.getInstance().collectN1(context));
        cache.put("n2", NetworkInfoProvider.getInstance().collectN2(context));
        cache.put("n3", NetworkInfoProvider.getInstance().collectN3(context));
        cache.put("n4", NetworkInfoProvider.getInstance().collectN4(context));
        cache.put("n9", NetworkInfoProvider.getInstance().collectN9(context));
        cache.put("n11", NetworkInfoProvider.getInstance().collectN11());

        cache.put("n12", NetworkInfoProvider.getInstance().collectN12());
        cache.put("n42", NetworkInfoProvider.getInstance().collectN42());
        cache.put("n43", NetworkInfoProvider.getInstance().collectN43(context));
        cache.put("n44", NetworkInfoProvider.getInstance().collectN44(context));

        cache.put("v1", DeviceIdStore.getInstance(context).getId(crypto.convert("")));
        cache.put("v2", DeviceIdStore.getInstance(context).getId(crypto.convert("")));

        cache.put("v4", DeviceInfoProvider2.getInstance().collectV4(context));

        cache.put("v6", DeviceInfoProvider2.getInstance().collectV6(context));
        cache.put("v7", DeviceIdStore.getInstance(context).state + "");

        String key = crypto.convert("");
        String secondSessionTime = storage.globalGet(key, 0);
        if (StringUtils.isNotEmpty(secondSessionTime)) {
            cache.put("v8", secondSessionTime);
        }

        putDecryptedFields(context, cache);

        long endTime = System.nanoTime();
        cache.put("d79", "" + (endTime - startTime) / (1000 * 1000));

        return cache;
    }


}
