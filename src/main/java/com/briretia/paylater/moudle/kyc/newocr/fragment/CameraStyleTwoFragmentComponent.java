package com.briretia.paylater.moudle.kyc.newocr.fragment;

/**
 * 由 Hilt 生成的组件实现，用于向 {@link CameraStyleTwoFragment} 注入成员。
 */
public interface CameraStyleTwoFragmentComponent {
    /**
     * The base class casts generatedComponent() to this interface before calling inject.
     */
    public void inject(CameraStyleTwoFragment cameraStyleTwoFragment);
}
