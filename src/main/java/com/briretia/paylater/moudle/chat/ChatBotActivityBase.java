package com.briretia.paylater.moudle.chat;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.briretia.commonbiz.mvvm.base.BaseDataBindingActivity;

public abstract class ChatBotActivityBase extends BaseDataBindingActivity implements vd.c_2 {
  private final Object componentManagerLock = new Object();

  private volatile td.a_2 componentManager;

  private td.g_2 savedStateHandleHolder;

  private boolean injected = false;

  /**
   * Added in the constructor so the listener is already registered when the first
   * context-available callback fires.
   */
  ChatBotActivityBase() {
    this.registerInjectionListener();
  }

  @Override
  public final td.a_2 componentManager() {
    // Double-checked locking: the volatile field lets unlocked readers see a fully built manager,
    // and createComponentManager runs only once.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected td.a_2 createComponentManager() {
    return new td.a_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void registerInjectionListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return sd.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  // Injects this activity's members through the generated component, only once.
  protected void inject() {
    if (!injected) {
      // Set before the injection call, so if injection throws it is never attempted again.
      injected = true;
      ((ChatBotInjector) generatedComponent()).injectChatBot((ChatBotActivity) vd.e_2.a(this));
    }
  }

  @Override
  protected void onCreate(Bundle paramBundle) {
    super.onCreate(paramBundle);
    initSavedStateHandle();
  }
  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stays null unless the application is a vd.b_2, because initSavedStateHandle skips it
    // otherwise.
    if (savedStateHandleHolder!= null) {
      savedStateHandleHolder.a();
    }
  }


  private void initSavedStateHandle() {
    if (getApplication() instanceof vd.b_2) {
      savedStateHandleHolder = componentManager().b();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }
}
