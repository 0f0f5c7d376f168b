/*
 * Callback that reports the detection mode, changes to the face region, warning codes, and whether
 * the face is centered.
 */
package ai.advance.liveness.lib.impl;

import aai.liveness.enums.WarnCode;

/**
 * 单独给脸部检测用的回调接口
 */
public interface FaceCaptureCallback {

    void onGetDetectionWay(boolean isVideo);

    //脸区域发生变化时回调
    void onEllipseConfigChanged(String ellipse);

    void onCodeChanged(WarnCode code);

    //脸部是否居中
    void onFaceCenterStateChanged(boolean isCenter);
}
