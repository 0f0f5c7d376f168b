package com.briretia.paylater.moudle.kyc.newocr.vm;

/**
 * The view-model key of CameraViewModel: its entry in the activity component's key map, which tells Hilt's
 * view-model factory that the class is created by the component.
 */
public final class OcrCaptureViewModelKey {
  private OcrCaptureViewModelKey() {
  }

  public static boolean provide() {
    return true;
  }
}
