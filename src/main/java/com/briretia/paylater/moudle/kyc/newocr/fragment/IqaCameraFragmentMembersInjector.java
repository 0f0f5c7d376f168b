package com.briretia.paylater.moudle.kyc.newocr.fragment;

import prisano.OcrCameraService;

import ld.b_2;

/**
 * 为 {@link IqaCameraFragment} 提供成员注入方法。
 *
 * @see IqaCameraFragmentComponent
 */
public abstract class IqaCameraFragmentMembersInjector implements b_2 {

    /**
     * Stores callback into ocrCameraService with no null check.
     */
    public static void injectCallback(IqaCameraFragment instance, OcrCameraService callback) {
        instance.ocrCameraService = callback;
    }
}
