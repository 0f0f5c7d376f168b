package com.briretia.paylater.moudle.kyc.ocr.fragment;

import com.briretia.paylater.moudle.kyc.KycSubmissionResponseHandler;

import dagger.MembersInjector;

/**
 * Writes the submission response handler straight into the offline OCR review fragment's field.
 */
public abstract class OcrReviewOfflineFragmentMembersInjector implements MembersInjector<OcrReviewOfflineFragment> {
  public static void injectOcrReviewDependency(OcrReviewOfflineFragment instance,
      KycSubmissionResponseHandler kycSubmissionResponseHandler) {
    instance.kycSubmissionResponseHandler = kycSubmissionResponseHandler;
  }
}
