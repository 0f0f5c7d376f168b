/*
 * Declares the hook a dependency component uses to fill a QRCaptureActivity.
 */
package com.briretia.paylater.moudle.scan.newScan;

public interface QRCaptureActivityInjector {
  public abstract void injectActivity(QRCaptureActivity qrCaptureActivity);
}
