package com.briretia.paylater.widget.webview2;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.briretia.commonbiz.mvvm.base.BaseDataBindingActivity;

public abstract class WebViewHiltActivity extends BaseDataBindingActivity
    implements vd.c_2 {
  // Generated component holder.
  private volatile td.a_2 componentManager;

  public vd.b_2 componentManager() {
    return getActivityComponentManager();
  }

  public final td.a_2 getActivityComponentManager() {
    // The volatile field and the second check under the lock make createComponentManager run at
    // most once, even with concurrent callers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Lock used to protect the creation of the component manager.
  private final Object componentManagerLock = new Object();

  /** Creates the component manager; subclasses may override this. */
  protected td.a_2 createComponentManager() {
    return new td.a_2(this);
  }

  /**
   * @return the generated component.
   */
  @Override
  public final Object generatedComponent() {
    return getActivityComponentManager().generatedComponent();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private td.g_2 savedStateHandleHolder;

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return sd.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  // Injects the activity's dependencies once, through the generated component.
  protected void inject() {
    // The flag keeps repeated context-available callbacks from injecting a second time.
    if (!injected) {
      injected = true;
      ((ActivityInjector) generatedComponent()).injectActivity(vd.e_2.a(this));
    }
  }

  private void initSavedStateHandle() {
    // The holder is set up only when the application is a vd.b_2; otherwise it stays null.
    if (getApplication() instanceof vd.b_2) {
      savedStateHandleHolder = getActivityComponentManager().b();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  WebViewHiltActivity() {
    super();
    // Registered in the constructor so injection runs as soon as the context becomes available,
    // during super.onCreate.
    registerContextListener();
  }

  private boolean injected = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application was not a vd.b_2, so there is nothing to release.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }
}
