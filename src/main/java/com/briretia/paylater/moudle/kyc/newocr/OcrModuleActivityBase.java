package com.briretia.paylater.moudle.kyc.newocr;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.briretia.commonbiz.mvi.base.AbstractMviActivity;

/**
 * {@link OcrModuleActivity} 的 Hilt 基类，在上下文可用时执行成员注入。
 */
public abstract class OcrModuleActivityBase extends AbstractMviActivity implements vd.c_2 {
  /**
   * Stays null unless the application is a vd.b_2. onDestroy checks for null before calling a().
   */
  private td.g_2 lifecycleComponent;

  OcrModuleActivityBase() {
    // Registered in the constructor so the listener exists before onCreate, where
    // ComponentActivity dispatches context availability. Fields are therefore injected before code
    // after super.onCreate runs.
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
    if (getApplication() instanceof vd.b_2) {
      lifecycleComponent = componentManager().b();
      if (lifecycleComponent.b()) {
        lifecycleComponent.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected td.a_2 createComponentManager() {
    return new td.a_2(this);
  }

  /**
   * volatile so a thread that skips the lock sees a fully constructed manager.
   */
  private volatile td.a_2 componentManagerCache;

  private final Object componentLock = new Object();

  // 双重检查加锁，延迟创建组件管理器
  public final td.a_2 componentManager() {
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
    return sd.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  private boolean injected = false;

  protected void inject() {
    // The flag is set before injecting, so repeated context callbacks inject only once. If
    // injection throws, it is not retried.
    if (!injected) {
      injected = true;
      ((OcrModuleActivityComponent) generatedComponent()).inject((OcrModuleActivity) vd.e_2.a(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupLifecycleComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (lifecycleComponent != null) {
      lifecycleComponent.a();
    }
  }
}
