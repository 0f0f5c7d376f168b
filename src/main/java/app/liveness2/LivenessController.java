/*
 * Describes the controller of a liveness component: it is set up with an Application and a market
 * through initialize, tuned by setters for behaviour, appearance and limits, queried for its
 * enabled state and for string configuration values by key, and asked to create the LivenessView
 * overlay for a Context.
 */
package app.liveness2;

import android.app.Application;
import android.content.Context;

import com.teldezo.library_base_liveness.LivenessActionType;
import com.teldezo.library_base_liveness.LivenessMarket;

public interface LivenessController {

    void setSoundEnabled(boolean enabled);

    void setActionEnabled(boolean enabled, LivenessActionType type);

    void setDebugMode(boolean enabled);

    void setMaxAttempts(int attempts);

    LivenessView createOverlayView(Context context);

    void setCustomRegion(boolean enabled, int left, int top, int width, int height, float ratio);

    void initialize(Application application, LivenessMarket market, boolean enabled);

    void setLanguage(String language);

    void setBrightness(int level);

    void setTimeoutSeconds(int seconds);

    void setTheme(String theme);

    boolean isEnabled();

    void setRetryCount(int count);

    void setQualityLevel(int level);

    void setStepTimeout(int ms);

    void setFaceCountLimit(int count);

    void setFrameIntervalMillis(long ms);

    String getConfigValue(String key);

}
