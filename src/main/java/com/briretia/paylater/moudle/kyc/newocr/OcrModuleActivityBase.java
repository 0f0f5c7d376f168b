/*
 * Adds Hilt member injection to the OcrModuleActivity screen, an MVI activity on
 * KycToolbarBindingBase with OcrModuleUIState state, MviIntent actions and VerifyPageSignal
 * effects, generic over an OcrPageViewModel VM. A context listener set in the constructor runs
 * inject() once via a lazily created ActivityComponentManager. onCreate hands default ViewModel
 * creation extras to the manager's SavedStateHandleHolder, and onDestroy clears it.
 */
package com.briretia.paylater.moudle.kyc.newocr;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.briretia.commonbiz.mvi.base.AbstractMviActivity;
import com.briretia.commonbiz.mvi.base.MviIntent;
import com.briretia.paylater.moudle.kyc.newocr.vm.OcrPageViewModel;
import app.databinding.KycToolbarBindingBase;
import kyc.ocr.flow.OcrModuleUIState;
import kyc.ocr.flow.VerifyPageSignal;

/**
 * {@link OcrModuleActivity} 的 Hilt 基类，在上下文可用时执行成员注入。
 */
public abstract class OcrModuleActivityBase<VM extends OcrPageViewModel> extends AbstractMviActivity<KycToolbarBindingBase, OcrModuleUIState, MviIntent, VerifyPageSignal, VM> implements GeneratedComponentManagerHolder {
  /**
   * Stays null unless the application is a GeneratedComponentManager. onDestroy checks for null before calling clear().
   */
  private SavedStateHandleHolder lifecycleComponent;

  /**
   * Added at construction so the listener is registered before the context-available callback,
   * which fires inside super.onCreate.
   */
  OcrModuleActivityBase() {
    addContextListener();
  }

  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          inject();
        }
      });
  }

  // 仅当应用提供 Hilt 组件时，按需向生命周期组件传入默认的 ViewModel 创建参数
  private void setupLifecycleComponent() {
    if (getApplication() instanceof GeneratedComponentManager) {
      lifecycleComponent = componentManager().getSavedStateHandleHolder();
      if (lifecycleComponent.isInvalid()) {
        lifecycleComponent.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Volatile so the double-checked read in componentManager() sees a fully constructed manager or
   * null.
   */
  private volatile ActivityComponentManager componentManagerCache;

  private final Object componentLock = new Object();

  // 双重检查加锁，延迟创建组件管理器
  public final ActivityComponentManager componentManager() {
    if (componentManagerCache == null) {
      synchronized (componentLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory builds the ViewModels it provides and delegates any others to the superclass
    // factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Only ever goes from false to true, so one instance is injected at most once.
   */
  private boolean injected = false;

  /**
   * The unchecked cast assumes the runtime object is an OcrModuleActivity; the flag is raised
   * first so re-entry does nothing.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((OcrModuleActivityComponent) generatedComponent()).inject((OcrModuleActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection has already happened inside super.onCreate, so injected members are usable here.
    setupLifecycleComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (lifecycleComponent != null) {
      lifecycleComponent.clear();
    }
  }
}
