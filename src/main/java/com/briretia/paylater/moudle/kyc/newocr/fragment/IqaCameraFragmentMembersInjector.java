/*
 * Static setter that stores the given OcrCameraService, received as callback, in
 * IqaCameraFragment's ocrCameraService field.
 */
package com.briretia.paylater.moudle.kyc.newocr.fragment;

import dagger.MembersInjector;

import prisano.OcrCameraService;


/**
 * 为 {@link IqaCameraFragment} 提供成员注入方法。
 *
 * @see IqaCameraFragmentComponent
 */
public abstract class IqaCameraFragmentMembersInjector implements MembersInjector {

    public static void injectCallback(IqaCameraFragment instance, OcrCameraService callback) {
        instance.ocrCameraService = callback;
    }
}
