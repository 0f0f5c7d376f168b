package com.briretia;

/**
 * The object from generatedComponent() must implement this, or injectIfNeeded fails its cast.
 */
public interface AtomeFirebaseMessagingServiceInjector {
  /**
   * Injects the dependencies into the given service.
   */
  void injectService(AtomeFirebaseMessagingService atomeFirebaseMessagingService);
}
