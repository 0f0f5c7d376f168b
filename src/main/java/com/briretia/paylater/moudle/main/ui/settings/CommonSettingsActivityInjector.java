package com.briretia.paylater.moudle.main.ui.settings;

/**
 * Injection entry point for the fields of {@link CommonSettingsActivity}.
 */
public interface CommonSettingsActivityInjector {
  /**
   * generatedComponent() is cast to this type, so the component must implement it.
   */
  void injectCommonSettingsActivity(CommonSettingsActivity commonSettingsActivity);
}
