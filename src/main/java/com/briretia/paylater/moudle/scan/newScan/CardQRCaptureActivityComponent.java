package com.briretia.paylater.moudle.scan.newScan;

/**
 * Implemented by the activity component that fills the card QR screen's fields
 * (CardQRCaptureActivity); reached through CardQRCaptureBaseActivity.inject().
 */
public interface CardQRCaptureActivityComponent {
  void injectCardQRCaptureActivity(CardQRCaptureActivity activity);
}
