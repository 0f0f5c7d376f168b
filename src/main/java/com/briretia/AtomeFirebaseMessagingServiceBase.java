/*
 * Base for a Firebase messaging service whose fields are injected by Dagger Hilt. componentManager
 * lazily builds a single ServiceComponentManager, and generatedComponent exposes that manager's
 * component. onCreate calls injectIfNeeded before the superclass's onCreate, so the injected
 * fields are set before the service starts its work. The injected flag stops repeat calls from
 * injecting a second time.
 */
package com.briretia;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class AtomeFirebaseMessagingServiceBase extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
	  private volatile ServiceComponentManager componentManager;
	
	  private final Object componentLock = new Object();
	
	  AtomeFirebaseMessagingServiceBase() {}
	
	  @Override
	  public final Object generatedComponent() {
	    return componentManager().generatedComponent();
	  }
	
	  // Lazily creates the component manager with double-checked locking.
	  public final ServiceComponentManager componentManager() {
	    if (componentManager == null) {
	      synchronized (componentLock) {
	        // The second null check under the lock stops two threads that both saw null from each
	        // creating a manager, and volatile makes the stored manager visible to other threads.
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
	  protected ServiceComponentManager createComponentManager() {
	    return new ServiceComponentManager(this);
	  }
	  
	  private boolean injected = false;
	  
	  protected void injectIfNeeded() {
	    if (!injected) {
	      injected = true;
	      ((AtomeFirebaseMessagingServiceInjector) generatedComponent()).injectService(UnsafeCasts.<AtomeFirebaseMessagingService>unsafeCast(this));
	    }
	  }
	
	  @Override
	  public void onCreate() {
	    injectIfNeeded();
	    super.onCreate();
	  }
}
