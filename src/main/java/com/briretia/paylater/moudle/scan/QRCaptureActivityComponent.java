package com.briretia.paylater.moudle.scan;

/**
 * Implemented by the activity component that fills the older scan screen's fields (the /path/scan
 * QRCaptureActivity); reached through QRCaptureBaseActivity.inject().
 */
public interface QRCaptureActivityComponent {
  void injectScanQRCaptureActivity(QRCaptureActivity activity);
}
