/*
 * Adds Dagger Hilt injection to an AppCompatActivity base class. A context-available listener
 * registered in the constructor calls inject(), which casts the activity component to
 * FlowComponent and injects this activity as a BaseDeepLinkActivity. onCreate then gets the
 * SavedStateHandleHolder for view models and gives it the default creation extras when it reports
 * invalid, and onDestroy clears it. View-model factories come from Hilt's activity factory wrapped
 * around the default one.
 */
package com.briretia.commonbiz.utils.flows;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * componentManager() uses double-checked locking on a volatile field, so concurrent first calls
 * create a single ActivityComponentManager; createComponentManager() is protected and can be
 * overridden to supply another. The injected flag keeps a second listener callback from injecting
 * twice. The cast in inject() throws ClassCastException unless the concrete subclass is a
 * BaseDeepLinkActivity. When the Application is not a GeneratedComponentManager, the holder stays
 * null, hence the null check in onDestroy. The package-private constructor limits subclasses to
 * this package.
 */
public abstract class FlowComponentActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {    private SavedStateHandleHolder viewModelComponent;  private volatile ActivityComponentManager componentManager;   private final Object componentLock = new Object();   private boolean injected = false;    FlowComponentActivity() {       registerInjectionListener();   }  private void registerInjectionListener() {       addOnContextAvailableListener(new OnContextAvailableListener(){           @Override  public void onContextAvailable(Context context) {               inject();           }       });   }  private void injectViewModelComponent() {       if (getApplication() instanceof GeneratedComponentManager) {         viewModelComponent = componentManager().getSavedStateHandleHolder();           if (viewModelComponent.isInvalid()) {               viewModelComponent.setExtras(getDefaultViewModelCreationExtras());           }       }   }   public final ActivityComponentManager componentManager() {       if (componentManager == null) {          synchronized (componentLock) {              if (componentManager == null) {                 componentManager = createComponentManager();               }           }       }     return componentManager;    }   protected ActivityComponentManager createComponentManager() {     return new ActivityComponentManager(this);  }    @Override   public final Object generatedComponent() {       return componentManager().generatedComponent();   }   @Override   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {       return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());  }  protected void inject() {       if (!injected) {            injected = true;    ((FlowComponent) generatedComponent()).injectFlow((BaseDeepLinkActivity) UnsafeCasts.unsafeCast(this));       }  }  @Override   protected void onCreate(Bundle savedInstanceState) {     super.onCreate(savedInstanceState);      injectViewModelComponent();     }   @Override  protected void onDestroy() {     super.onDestroy();    if (viewModelComponent != null) {            viewModelComponent.clear();     }  }}
