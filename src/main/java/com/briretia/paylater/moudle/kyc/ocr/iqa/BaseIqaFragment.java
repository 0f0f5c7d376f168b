package com.briretia.paylater.moudle.kyc.ocr.iqa;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import androidx.databinding.ViewDataBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.briretia.commonbiz.mvvm.base.BaseDataBindingFragment;



/**
 * {@link OcrCameraWithIqaFragment} 的 Hilt 基类，在 onAttach 时执行成员注入。
 */
public abstract class BaseIqaFragment<VB extends ViewDataBinding> extends BaseDataBindingFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * volatile so a thread that skips the lock sees a fully constructed manager.
   */
  private volatile FragmentComponentManager componentHolder;

  private final Object componentLock = new Object();

  /**
   * 包装后的上下文，由 getContext() 返回。
   */
  private ContextWrapper baseContext;

  /**
   * 为 false 且父类上下文为 null 时，getContext() 返回 null。
   */
  private boolean usesBaseContext;

  private void ensureBaseContext() {
    // Runs only once. Later attaches reuse the first wrapper and flag, which is why
    // onAttach(Activity) compares the activity.
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      usesBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // 双重检查加锁，延迟创建组件管理器
  public final FragmentComponentManager componentManager() {
    if (componentHolder == null) {
      synchronized (componentLock) {
        if (componentHolder == null) {
          componentHolder = createComponentManager();
        }
      }
    }
    return componentHolder;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Context context) {
    // On an activity host, super.onAttach(context) already calls onAttach(Activity). The injected
    // flag makes the second injectOnce a no-op.
    super.onAttach(context);
    ensureBaseContext();
    injectOnce();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = baseContext;
    // True on first attach, when baseContext is still null, or when the wrapper's context is this
    // activity. The message describes the failing case.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureBaseContext();
    injectOnce();
  }

  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((OcrCameraWithIqaFragmentComponent) generatedComponent()).inject((OcrCameraWithIqaFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null when no wrapper exists yet and super has no context. Once built, the wrapper is
    // returned even after detach if usesBaseContext is true.
    if (super.getContext() == null && !usesBaseContext) {
      return null;
    }
    ensureBaseContext();
    return baseContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext returns a new inflater, leaving the one from super unchanged.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  private boolean injected = false;
}
