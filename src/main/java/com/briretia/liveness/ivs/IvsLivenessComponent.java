package com.briretia.liveness.ivs;

/**
 * HiltIvsLivenessActivity.inject() casts its generated component to this type.
 */
public interface IvsLivenessComponent {
  /**
   * Injects the injected fields in the given injectee.
   */
  void inject(IvsLivenessActivity ivsLivenessActivity);
}
