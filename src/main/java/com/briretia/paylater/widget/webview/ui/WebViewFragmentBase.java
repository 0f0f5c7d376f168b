/*
 * Wires Hilt injection into WebViewFragment, passing the binding type B through to
 * AbstractWebFragment. Each onAttach overload builds a context wrapper once and then injects once,
 * using the component from a lazily created FragmentComponentManager. getContext() and
 * onGetLayoutInflater return wrapped contexts, and the ViewModel factory is wrapped with Hilt's
 * fragment factory. The wrapper survives reattach, so attaching to a second activity fails the
 * precondition.
 */
package com.briretia.paylater.widget.webview.ui;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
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

public abstract class WebViewFragmentBase<B extends ViewDataBinding> extends AbstractWebFragment<B> implements GeneratedComponentManagerHolder {
   /**
    * Set on the first attach or getContext() call from super.getContext() and kept for the
    * fragment's lifetime, so reattaches reuse it.
    */
   private ContextWrapper componentContext;
   /**
    * Captured with componentContext. When true, getContext() returns the stored wrapper even after
    * the host context is gone.
    */
   private boolean disableGetContextFix;
   /**
    * Volatile, so that the double-checked creation under componentLock produces one manager for
    * all callers.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentLock = new Object();
   /**
    * Lets both onAttach overloads call inject() while the component injects this fragment only
    * once.
    */
   private boolean injected = false;

   @Override
   public void onAttach(Context context) {
      // super.onAttach(context) can call onAttach(Activity), which injects first; inject() here
      // then does nothing.
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   /**
    * A reattach must use the same activity as the first attach. If it differs, false is passed to
    * Preconditions.checkState with the quoted message.
    */
   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper componentContext = this.componentContext;
      boolean sameActivity;
      // Example: the first attach to activity A builds the wrapper. A later attach to activity B
      // resolves A from it, so sameActivity is false. When no wrapper exists yet, the check
      // passes.
      if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   private void initializeComponentContext() {
      // Only the first call does any work, so a second attach keeps the wrapper and the flag that
      // were built for the first host.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   protected void inject() {
      if (!this.injected) {
         this.injected = true;
         ((WebViewFragmentInjector)this.generatedComponent()).inject((WebViewFragment)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // super.getContext() is null before attach and after detach, so this returns null. When the
      // fix is disabled, it returns the stored wrapper instead.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The superclass factory is given to Hilt's fragment factory, which uses it for ViewModels
      // it does not provide.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * Cloning over FragmentComponentManager.createContextWrapper's result means views inflated here use that context, not the one the
    * superclass inflater carries.
    */
   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
