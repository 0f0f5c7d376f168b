/*
 * The single static method writes GlobalConfigUtil into a CardQRCaptureActivity's field, which
 * must be visible from this package; a null argument is stored as is.
 */
package com.briretia.paylater.moudle.scan.newScan;

import com.briretia.commonbiz.cache.GlobalConfigUtil;

import dagger.MembersInjector;

/**
 * Assigns the card QR screen's injected field directly.
 */
public abstract class CardQRCaptureActivity_MembersInjector implements MembersInjector<CardQRCaptureActivity> {
  public static void injectGlobalConfigUtil(CardQRCaptureActivity instance, GlobalConfigUtil globalConfigUtil) {
    instance.globalConfigUtil = globalConfigUtil;
  }
}
