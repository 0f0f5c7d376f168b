/*
 * Static member injector that writes the submission response handler into the offline OCR review
 * fragment.
 */
package com.briretia.paylater.moudle.kyc.ocr.fragment;

import com.briretia.paylater.moudle.kyc.KycSubmissionResponseHandler;

import dagger.MembersInjector;

public abstract class OcrReviewFragmentModule implements MembersInjector {

  /**
   * Plain field assignment with no null check.
   */
  public static void injectResponseHandler(OcrReviewOfflineFragment fragment,
      KycSubmissionResponseHandler handler) {
    fragment.kycSubmissionResponseHandler = handler;
  }
}
