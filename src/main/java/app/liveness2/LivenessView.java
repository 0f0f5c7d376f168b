/*
 * Operations on a liveness overlay: attaching to a parent ViewGroup, resetting, running and
 * stopping animations, colouring its oval and dashed ellipse, toggling visibility, reporting the
 * detection type and taking the LivenessCallback that receives events.
 */
package app.liveness2;

import android.animation.TimeInterpolator;
import android.view.ViewGroup;

import com.teldezo.library_base_liveness.LivenessActionType;

public interface LivenessView {

    void reset();

    void startAnimation();

    void animateEllipse(TimeInterpolator interpolator, long duration);


    void stopAnimation();

    void setLivenessCallBack(LivenessCallback callback);

    void attachTo(ViewGroup parent);

    void setCustomOvalColor(int color);

    void setCustomDashedEllipseColor(int color);

    LivenessActionType getDetectionType();

    void setVisible(boolean visible);


}
