/*
 * Two static setters that store a KYCOfflineWebViewActivity's method-call handler and its
 * KycSubmissionResponseHandler into its fields. Neither checks its argument, so a null is stored
 * as given.
 */
package com.briretia.paylater.widget.webview.ui;

import dagger.MembersInjector;
import com.briretia.commonbiz.flutter.AtomeMethodCallHandler;
import com.briretia.paylater.moudle.kyc.KycSubmissionResponseHandler;

public abstract class KYCOfflineWebViewActivity_MembersInjector implements MembersInjector {
   public static void injectMethodCallHandler(KYCOfflineWebViewActivity object, AtomeMethodCallHandler methodCallHandler) {
      object.atomeMethodCallHandler = methodCallHandler;
   }

   public static void injectKycSubmissionResponseHandler(KYCOfflineWebViewActivity object, KycSubmissionResponseHandler kycSubmissionResponseHandler) {
      object.kycSubmissionResponseHandler = kycSubmissionResponseHandler;
   }
}
