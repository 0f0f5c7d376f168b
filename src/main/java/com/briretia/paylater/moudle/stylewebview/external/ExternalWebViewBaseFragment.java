/*
 * Connects a web-view fragment to Hilt dependency injection. On attach it builds a wrapped context
 * once and lazily creates a single FragmentComponentManager. It then passes itself, cast to
 * ExternalWebViewFragment, to that component's inject method, and only the first attach does this.
 * getContext serves the wrapped context, inflated layouts use it, and the default ViewModel
 * factory is wrapped so the component can supply view models.
 */
package com.briretia.paylater.moudle.stylewebview.external;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.briretia.paylater.widget.webview.common.AbstractWebFragment;





public abstract class ExternalWebViewBaseFragment<B extends ViewDataBinding> extends AbstractWebFragment<B> implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * True when the get-context fix flag is disabled; getContext then keeps returning the wrapper
   * after the fragment detaches.
   */
  private boolean contextFlag;

  /**
   * Volatile, so threads that skip componentLock still see a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before inject runs, so repeated onAttach calls inject the fragment only once.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectFragment();
  }

  @Override
  public void onAttach(Activity activity) {
    // AndroidX Fragment's onAttach(Context) also calls this overload, so both paths reach the same
    // guarded initContext and injectFragment.
    super.onAttach(activity);
    // Throws IllegalStateException if the fragment is reattached to a different activity than the
    // one its existing wrapper belongs to.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectFragment();
  }

  private void initContext() {
    // The wrapper is built once, so it stays bound to the first host context.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the second null check inside the lock stops two racing threads from
    // each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectFragment() {
    if (!injected) {
      injected = true;
      ((ExternalWebViewInjector) this.generatedComponent()).inject((ExternalWebViewFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Detached with the fix active returns null, like a plain Fragment, instead of a stale
    // wrapper.
    if (super.getContext() == null && !contextFlag) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // The clone carries a wrapped context, so views inflated here can reach this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
