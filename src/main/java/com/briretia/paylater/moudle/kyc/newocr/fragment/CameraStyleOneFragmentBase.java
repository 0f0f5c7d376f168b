package com.briretia.paylater.moudle.kyc.newocr.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.p_2;
import androidx.lifecycle.ViewModelProvider;

import com.briretia.commonbiz.mvi.base.AbstractMviFragment;
import com.briretia.commonbiz.mvi.base.AbstractMviViewModel;
import com.briretia.commonbiz.mvi.base.MviIntent;
import com.briretia.commonbiz.mvi.base.MviSideEffect;
import com.briretia.commonbiz.mvi.base.MviState;

import app.pd.a_2;

import vd.c_2;
import vd.d_2;
import vd.e_2;

/**
 * {@link CameraStyleOneFragment} 的 Hilt 基类，在 onAttach 时执行成员注入。
 */
public abstract class CameraStyleOneFragmentBase<VB extends p_2, STATE extends MviState, ACTION extends MviIntent, EVENT extends MviSideEffect, VM extends AbstractMviViewModel> extends AbstractMviFragment<VB,STATE,ACTION,EVENT,VM> implements c_2 {
  /**
   * volatile so a thread that skips the lock sees a fully constructed manager.
   */
  private volatile td.f_2 componentHolder;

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
      baseContext = td.f_2.b(super.getContext(), this);
      usesBaseContext = a_2.a(super.getContext());
    }
  }

  // 双重检查加锁，延迟创建组件管理器
  public final td.f_2 componentManager() {
    if (componentHolder == null) {
      synchronized (componentLock) {
        if (componentHolder == null) {
          componentHolder = createComponentManager();
        }
      }
    }
    return componentHolder;
  }

  protected td.f_2 createComponentManager() {
    return new td.f_2(this);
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
    d_2.c(
        contextWrapper == null || td.f_2.d(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureBaseContext();
    injectOnce();
  }

  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((CameraStyleOneFragmentComponent) generatedComponent()).inject((CameraStyleOneFragment) e_2.a(this));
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
    return sd.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext returns a new inflater, leaving the one from super unchanged.
    return layoutInflater.cloneInContext(td.f_2.c(layoutInflater, this));
  }

  private boolean injected = false;
}
