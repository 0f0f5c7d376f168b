/*
 * Singleton holding two fixed result strings, "success" and "failed", which are read through
 * INSTANCE's getters. The private constructor keeps INSTANCE as the only instance.
 */
package com.briretia.paylater.widget.webview.common;

public final class WebViewResultStatus {
   public static final WebViewResultStatus INSTANCE = new WebViewResultStatus();
   private static final String SUCCESS = "success";
   private static final String FAILED = "failed";

   private WebViewResultStatus() {
   }

   public final String getFailed() {
      return FAILED;
   }

   public final String getSuccess() {
      return SUCCESS;
   }
}
