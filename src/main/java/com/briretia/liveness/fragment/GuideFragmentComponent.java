package com.briretia.liveness.fragment;

/**
 * HiltMviFragment.inject() casts its generated component to this type.
 */
public interface GuideFragmentComponent {
  /**
   * Injects the injected fields in the given injectee.
   */
  void inject(GuideFragment guideFragment);
}
