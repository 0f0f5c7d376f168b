package com.briretia.liveness.fragment;

/**
 * HiltLivenessFragment.inject() casts its generated component to this type.
 */
public interface LivenessFragmentComponent {
  /**
   * Injects the injected fields in the given injectee.
   */
  void inject(LivenessFragment livenessFragment);
}
