package com.briretia.paylater.widget.webview.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.briretia.paylater.widget.webview.common.AbstractWebFragment;

import td.f_2;

import vd.d_2;
import vd.e_2;

/**
 * Base for WebViewFragment. Injection runs on the first onAttach, and getContext hands out
 * componentContext instead of the raw context.
 */
public abstract class WebViewFragmentBase<B extends ViewDataBinding> extends AbstractWebFragment<B> implements vd.c_2 {
   private ContextWrapper componentContext;
   private boolean disableGetContextFix;
   private volatile f_2 componentManager;
   private final Object componentLock = new Object();
   private boolean injected = false;

   @Override
   public void onAttach(Context var1) {
      super.onAttach(var1);
      this.initializeComponentContext();
      this.inject();
   }

   /**
    * A reattach must use the same activity as the first attach. If it differs, false is passed to
    * d_2.c with the quoted message.
    */
   @Override
   public void onAttach(Activity var1) {
      super.onAttach(var1);
      ContextWrapper var2 = this.componentContext;
      boolean var3;
      if (var2 != null && f_2.d(var2) != var1) {
         var3 = false;
      } else {
         var3 = true;
      }

      d_2.c(var3, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   /**
    * This is built only on the first call. Later attaches reuse it, which is why the Activity
    * overload compares against it.
    */
   private void initializeComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = f_2.b(super.getContext(), this);
         this.disableGetContextFix = pd.a_2.a(super.getContext());
      }

   }

   public final f_2 componentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   protected f_2 createComponentManager() {
      return new f_2(this);
   }

   /**
    * The flag makes this a no-op after the first call, even though both onAttach overloads may
    * call it.
    */
   protected void inject() {
      if (!this.injected) {
         this.injected = true;
         ((WebViewFragmentInjector)this.generatedComponent()).inject((WebViewFragment)e_2.a(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   /**
    * When there is no underlying context, this returns null unless disableGetContextFix is set.
    * Otherwise it returns componentContext and creates it if needed.
    */
   @Override
   public Context getContext() {
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return sd.a_2.b(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * Cloning over f_2.c's result means views inflated here use that context, not the one the
    * superclass inflater carries.
    */
   @Override
   public LayoutInflater onGetLayoutInflater(Bundle var1) {
      LayoutInflater var2 = super.onGetLayoutInflater(var1);
      return var2.cloneInContext(f_2.c(var2, this));
   }
}
