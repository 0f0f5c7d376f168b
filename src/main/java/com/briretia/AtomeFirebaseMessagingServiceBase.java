package com.briretia;

import com.google.firebase.messaging.FirebaseMessagingService;

import td.h_2;

public abstract class AtomeFirebaseMessagingServiceBase extends FirebaseMessagingService implements vd.c_2 {
	  /**
	   * Volatile is required by the double-checked locking below, so other threads see a fully
	   * built manager.
	   */
	  private volatile h_2 componentManager;
	
	  private final Object componentLock = new Object();
	
	  AtomeFirebaseMessagingServiceBase() {}
	
	  @Override
	  public final Object generatedComponent() {
	    return componentManager().generatedComponent();
	  }
	
	  // Lazily creates the component manager with double-checked locking.
	  public final h_2 componentManager() {
	    if (componentManager == null) {
	      synchronized (componentLock) {
	        if (componentManager == null) {
	          componentManager = createComponentManager();
	        }
	      }
	    }
	    return componentManager;
	  }
	
	 /**
	   * Creates the component manager. This method can be overridden to change the creation behavior.
	   */
	  protected h_2 createComponentManager() {
	    return new h_2(this);
	  }
	  
	  private boolean injected = false;
	  
	  protected void injectIfNeeded() {
	    if (!injected) {
	      // Set before injecting, so a repeated call never injects twice.
	      injected = true;
	      ((AtomeFirebaseMessagingServiceInjector) generatedComponent()).injectService((AtomeFirebaseMessagingService) vd.e_2.a(this));
	    }
	  }
	
	  @Override
	  public void onCreate() {
	    // Injects before super.onCreate so fields are set before anything in the framework's
	    // creation path uses them.
	    injectIfNeeded();
	    super.onCreate();
	  }
}
