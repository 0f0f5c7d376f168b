/*
 * Parses the liveness engine's JSON result string into public fields and maps its warning code to
 * a detection failure type. All parsing happens in the constructor in a fixed order, and any
 * exception ends it early, so fields after the failing key keep their Java defaults. Some keys are
 * required and read with getString, while the others are optional and fall back to defaults.
 */
package app.liveness.core;

import app.liveness3.LivenessJni;

import aai.liveness.enums.DetectionFailedType;
import aai.liveness.enums.LivenessStage;
import aai.liveness.enums.WarnCode;

import android.text.TextUtils;

import java.util.Locale;

import org.json.JSONObject;

public class LivenessResult {
    public int resultCode;
    /**
     * 返回值
     */
    public WarnCode warnCode;

    /**
     * 开始状态
     */
    public FlowStep2 startStage;
    /**
     * 结束状态
     */
    public FlowStep2 endStage;
    /**
     * 开始状态
     */
    public LivenessStage startLivenessStage;
    /**
     * 结束状态
     */
    public LivenessStage endLivenessStage;
    /**
     * 人脸信息
     */
    public FaceInfo extraData;
    /**
     * 结果信息
     */
    String rawMessage;
    public int retryCount;

    public boolean hasBlinkAction;
    public boolean hasMouthAction;
    public boolean hasNodAction;
    public boolean hasPitchAction;
    public boolean hasYawAction;

    public float motionScore;
    public boolean hasFaceQuality;
    public boolean hasEyeCheck;
    public boolean hasVideo;
    public boolean hasSignature;

    boolean isFromCache;

    public String warnLevel;
    public double score;
    /**
     * 原始的JSON对象
     */
    public JSONObject rawJson;



    /**
     * The warn code, start stage, end stage and face info keys are read with getString, so a
     * missing key throws and stops parsing; an unknown stage name also stops it, because valueOf
     * throws.
     */
    public LivenessResult(String resultMessage) {
        try {
            rawJson = new JSONObject(resultMessage);
            String warnCodeStr = rawJson.getString(LivenessJni.OOOOoooOOOOOO00("==QZk92YxxQZk92Y"));
            if (!TextUtils.isEmpty(warnCodeStr)) {
                try {
                    String warnCodeTemp = warnCodeStr;
                    // An unmapped warn code leaves warnCode null and parsing continues; warnLevel
                    // and toDetectionFailedType below both cope with null.
                    warnCode = WarnCode.valueOf(warnCodeTemp);
                } catch (Exception e) {
                    // 无法映射的值忽略
                }
            }

            // FlowStep2.valueOf throws on an unknown name, which the outer catch turns into an
            // early return with the liveness stages, flags and scores still unset.
            startStage = FlowStep2.valueOf(rawJson.getString(LivenessJni.OOOOoooOOOOOO00("=U2ZhR3UyV3YxU2ZhR3UyV3Y")));
            endStage = FlowStep2.valueOf(rawJson.getString(LivenessJni.OOOOoooOOOOOO00("ldWY0NFd4VmbldWY0NFd4Vmc")));

            String livenessStageStr= rawJson.optString(LivenessJni.OOOOoooOOOOOO00("==QZwlHVu9Wa0NWZ0VGRyV3YxxQZwlHVu9Wc0NWZ0VGRyV3Y"));
            hasBlinkAction = rawJson.optBoolean(LivenessJni.OOOOoooOOOOOO00("zNXZjNWdTN3cl5WZ2lGbzNXZjNWdTN3cl5WZ2lGc"));
            hasMouthAction = rawJson.optBoolean(LivenessJni.OOOOoooOOOOOO00("=U2Zh1WS0V2clJFZlVmbxU2Zh1WS0V2clJFZlVmc"));
            hasNodAction = rawJson.optBoolean(LivenessJni.OOOOoooOOOOOO00("=QWZslWYGN3cl5WZ2lGbxQWZslWYGN3cl5WZ2lGc"));
            hasPitchAction = rawJson.optBoolean(LivenessJni.OOOOoooOOOOOO00("yVGduV2Q09mTlNWYGNXayVGduV2Q09mTlNWYGNXc"));

            hasYawAction = rawJson.optBoolean(LivenessJni.OOOOoooOOOOOO00("=U2ZhR3UlJXd0BXYDNXaxU2ZhR3UlJXd0BXYDNXc"));

            // optDouble yields NaN for a missing or non-numeric value, so motionScore can be NaN.
            motionScore = (float) rawJson.optDouble(LivenessJni.OOOOoooOOOOOO00("lJ3bjNVZyVHdwF2YlJ3cjNVZyVHdwF2Y"));
            hasFaceQuality = rawJson.optBoolean(LivenessJni.OOOOoooOOOOOO00("==gbyF2VlxGZuFGaxxgcyF2VlxGZuFGc"));
            hasEyeCheck = rawJson.optBoolean(LivenessJni.OOOOoooOOOOOO00("kV2ZuFGaDV2ZhR3ckV2ZuFGcDV2ZhR3c"));

            if (!TextUtils.isEmpty(livenessStageStr)) {
                startLivenessStage = LivenessStage.valueOf(livenessStageStr);

            }

            String livenessStageEStr= rawJson.optString(LivenessJni.OOOOoooOOOOOO00("=UGc5RlbvlGdjVGdlREd4VmbxUGc5RlcvlGdjVGdlREd4Vmc"));
            if (!TextUtils.isEmpty(livenessStageEStr)) {
                endLivenessStage= LivenessStage.valueOf(livenessStageEStr);

            }

            // An empty face info string leaves extraData null; any other value is parsed as nested
            // JSON.
            if (!rawJson.getString(LivenessJni.OOOOoooOOOOOO00("=8mZulUZjFmZx8mZulUZjFmZ")).equals("")) {
                JSONObject faceInfoJson = new JSONObject(rawJson.getString(LivenessJni.OOOOoooOOOOOO00("=8mZulUZjFmZx8mZulUZjFmZ")));
                extraData = new FaceInfo(faceInfoJson);
            }



            rawMessage = rawJson.optString(LivenessJni.OOOOoooOOOOOO00("vZmbJdWdiVGZvZmcJdWdiVGZ"), LivenessJni.OOOOoooOOOOOO00("==AZuV3bmBybm5WagcWdiVGZg8mTxxAZuV3cmBycm5WcgcWdiVGZg8mT"));

            hasVideo = rawJson.optBoolean(LivenessJni.OOOOoooOOOOOO00("=Q3boNHch52cxQ3coNHch52c"), false);
            isFromCache = rawJson.optBoolean(LivenessJni.OOOOoooOOOOOO00("sFGdu9mcGNXasFGdu9mcGNXc"));
            // Relies on warnCode being parsed first: the default is its name in lower case, or the
            // text "null" when warnCode is null.
            warnLevel = rawJson.optString(LivenessJni.OOOOoooOOOOOO00("l1WYOR3boNHch52cl1WYOR3coNHch52c"), String.valueOf(warnCode).toLowerCase(Locale.ENGLISH));
            hasSignature = rawJson.optBoolean(LivenessJni.OOOOoooOOOOOO00("=QWZz9GbDVWeFNXaxQWZz9GcDVWeFNXc"));

            // A missing score gives 0, unlike motionScore, which gives NaN.
            score = rawJson.optDouble(LivenessJni.OOOOoooOOOOOO00("=UmcvN2UlJXd0BXYDtmbpxmYxUmcvN2UlJXd0BXYDtmcpxmY"), 0);
        } catch (Exception e) {
            // Fields assigned before the failure keep their values, so the caller gets a partly
            // filled object rather than an exception.
            return;
        }
    }

    /**
     * 转换成类型
     */
    public DetectionFailedType toDetectionFailedType() {
        // Only three warn codes have a specific failure type; every other code, null included,
        // maps to UNDEFINED.
        if (warnCode == WarnCode.ERROR_FACEMISSING) {
            return DetectionFailedType.FACEMISSING;
        } else if (warnCode == WarnCode.ERROR_MULTIPLEFACES) {
            return DetectionFailedType.MULTIPLEFACE;
        } else if (warnCode == WarnCode.ERROR_MUCHMOTION) {
            return DetectionFailedType.MUCHMOTION;
        }else{
            return DetectionFailedType.UNDEFINED;
        }
    }
}
