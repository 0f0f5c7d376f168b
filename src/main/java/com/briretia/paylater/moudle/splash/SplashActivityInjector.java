/*
 * Declares the hook a dependency component uses to fill a SplashActivity.
 */
package com.briretia.paylater.moudle.splash;

public interface SplashActivityInjector {
  public abstract void injectActivity(SplashActivity splashActivity);
}
