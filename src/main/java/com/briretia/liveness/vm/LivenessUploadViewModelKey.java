package com.briretia.liveness.vm;

/**
 * The view-model key of LocalGuideViewModel: its entry in the activity component's key map, which tells Hilt's
 * view-model factory that the class is created by the component.
 */
public final class LivenessUploadViewModelKey {
  private LivenessUploadViewModelKey() {
  }

  public static boolean provide() {
    return true;
  }
}
