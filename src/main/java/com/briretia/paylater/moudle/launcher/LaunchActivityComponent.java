/*
 * Injection entry point that LaunchActivityBase.inject() calls on the cast activity component.
 */
package com.briretia.paylater.moudle.launcher;

public interface LaunchActivityComponent {
  void injectLaunchActivity(LaunchActivity launchActivity);
}
