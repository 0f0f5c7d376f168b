/*
 * Declares the single inject entry point for UsedRewardDialog.
 */
package com.briretia.paylater.moudle.stylewebview.vocher;

public interface UsedRewardDialogInjector {
  void inject(UsedRewardDialog fragment);
}
