/*
 * A static bridge to the native IQA library: the class initializer tries to load the library once
 * and records whether that worked, and the methods that call native code check that flag first.
 * loadModels reads four model files from the app's private files directory, with the occlusion
 * model chosen by region, and hands their bytes to nativeInit at most once per successful load.
 * Most other methods are thin native calls for settings, URLs and version strings. getHttpHeaders
 * turns the native JSON header string into a map with a locale header added.
 */
package ai.advance.sdk.global.iqa.lib;

import ai.advance.sdk.global.iqa.lib.camera.DeviceUtil;
import camera.Logger2;
import ai.advance.sdk.global.iqa.lib.enums.CardType;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class JNI {
    /**
     * Set only by loadModels; once true, later calls to loadModels return at once.
     */
    private static boolean modelLoaded;
    /**
     * Set by the static initializer; if false, initSdk returns false and loadModels leaves
     * modelLoaded false without touching native code.
     */
    private static boolean libraryLoaded;
    static {
        try {
            System.loadLibrary("aai_global_iqa_v1.5.1");
            libraryLoaded = true;
        } catch (UnsatisfiedLinkError | Exception e) {
            libraryLoaded = false;
            Logger2.error("JNI library load failed:" + e.getMessage());
        }
    }

    /**
     * Synchronized so that two callers cannot both pass the loaded check and run nativeInit at the
     * same time.
     */
    static synchronized void loadModels(Context context, String region) {
        if (isModelLoaded()) {
            return;
        }
        try {
            if (isLibraryLoaded()) {
                // All model files are expected under files/aai/aai-iqa-model/ inside the app's
                // internal storage.
                String modelFilePathPrefix = context.getFilesDir().getAbsolutePath() + File.separator + "aai" + File.separator + "aai-iqa-model" + File.separator;
                byte[] cardDetection = ImageQualityHelper.readFileBytes(modelFilePathPrefix + "global_iqa-card_detection-v0.2.dat");
                byte[] imageQuality = ImageQualityHelper.readFileBytes(modelFilePathPrefix + "global_iqa-quality-v1.2.dat");
                // The TH occlusion model is the default, so any region that contains neither "TH"
                // nor "PH" gets it; a region containing both gets TH because that test comes
                // first.
                String cardOcclusionFileName = "card_occlusion_mobilecardocc_classification-th-v0.1.2.half.dat";
                // A null region throws here, which the catch below turns into a logged failure
                // with modelLoaded false.
                if (region.contains("TH") ) {
                    cardOcclusionFileName = "card_occlusion_mobilecardocc_classification-th-v0.1.2.half.dat";
                } else if (region.contains("PH")) {
                    cardOcclusionFileName = "card_occlusion_mobilecardocc_classification-ph-v0.0.5.half.dat";
                }
                byte[] cardOcclusion = ImageQualityHelper.readFileBytes(modelFilePathPrefix + cardOcclusionFileName);
                byte[] glossyClassification = ImageQualityHelper.readFileBytes(modelFilePathPrefix + "glossy_classification_mobilenet_v3_smaller_global-v1.0.half.dat");
                // This is set from nativeInit's result, so a false return leaves it false. A missing
                // file ends up in the catch block instead.
                modelLoaded = nativeInit(cardDetection, imageQuality, cardOcclusion, glossyClassification);
            }
        } catch (Exception e) {
            // Only Exception is caught, so an Error thrown while reading the files passes through.
            Logger2.error("IQA model load failed:" + e.getMessage());
            modelLoaded = false;
        }
    }

    static boolean isModelLoaded() {
        return modelLoaded;
    }

    static native String buildUploadPictureData(String base64jpgImage,
                                                boolean baseSide,
                                                String pageId,
                                                String cardSide,
                                                String region,
                                                String cardType,
                                                String compressedSize);

    /**
     * Returns true whenever the library is loaded; the string returned by nativeInitSdk is
     * ignored.
     */
    static boolean initSdk(String appId, String accessKey) {
        if (isLibraryLoaded()) {
            nativeInitSdk(appId, accessKey);
            return true;
        }
        return false;
    }

    static boolean isLibraryLoaded() {
        return libraryLoaded;
    }

    static native boolean deviceInfoEnable();

    /**
     * Widens the native float to double; GlobalIQAView multiplies each view dimension by this.
     */
    public static double getHorizontalPaddingRatio() {
        return lr();
    }

    public static double getVerticalPaddingRatio() {
        return tb();
    }

    public static Map getHttpHeaders() {
        String raw = getNativeHttpHeaders();
        try {
            JSONObject jsonObject = new JSONObject(raw);
            // The locale header is added first, so a JSON key with the same name replaces it.
            Map map = new HashMap();
            map.put("X-ADVAI-LOCALE", DeviceUtil.getLocale());
            Iterator i = jsonObject.keys();
            while (i.hasNext()) {
                String key = (String) i.next();
                // Values keep their JSON types, so a header may be a number or a nested object
                // rather than a string.
                map.put(key, jsonObject.get(key));
            }

            return map;
        } catch (Exception e) {
            // Any parsing failure gives null instead of an empty map, so callers must check for
            // null.
            return null;
        }
    }

    static native int getAutoFocusInterval();

    static native int getCompressQuality();

    static native int getCompressSize();

    static native int getContinuousWarnCodeCount();

    static native int getHoldStillTimeMills();

    static native String getModelVersion();

    private static native String getNativeHttpHeaders();

    static native int getOutputPictureMinSize();

    static native String getParamVersion();

    static native int getPreProcessQueueMaxSize();

    static native int getPreProcessThreadCount();

    static native String getSDKType();

    static native String getUrlByType(String urlType);

    static native int getYuvQueueMaxSize();

    public static String detectImageQuality(byte[] imageData,
                                        int compressSize,
                                        int compressQuality,
                                        CardType cardCheck, String extension) {
        // Only the boolean cardCheck field of the card type reaches native code; a null card type
        // throws here.
        return nativeImageQualityDetection(imageData, compressSize, compressQuality, cardCheck.cardCheck, extension);
    }

    static native boolean isAuthenticated();

    static native boolean isOP();

    static native boolean isProdEnv();

    static native boolean isRecordModelLog();

    static native boolean isRecordR();

    static native boolean isTestAccount();

    private static native float lr();

    private static native String nativeImageQualityDetection(byte[] imageData,
                                                         int compressSize,
                                                         int compressQuality,
                                                         boolean cardCheck,
                                                         String extension);

    static native boolean nativeInit(byte[] cardDetection,
                                     byte[] imageQuality,
                                     byte[] cardOcclusion,
                                     byte[] glossyClassification);

    static native String nativeInitSdk(String appId, String accessKey);

    static native String nativeLicenseAuth(String strLicense);

    static native void release();

    static native void setExtra(String strExtra);

    public static native void setPaddingRatio(float ratio);

    private static native float tb();
}
