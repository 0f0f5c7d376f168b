/*
 * Declares the one injection method that fills an OcrReviewOfflineFragment's dependencies.
 */
package com.briretia.paylater.moudle.kyc.ocr.fragment;

/** 配置注入*/
public abstract interface OcrReviewFragmentComponent {

  public abstract void inject(OcrReviewOfflineFragment fragment);
}
