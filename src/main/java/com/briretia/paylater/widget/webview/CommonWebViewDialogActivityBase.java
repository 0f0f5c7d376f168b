/*
 * Wires Hilt injection into CommonWebViewDialogActivity. The constructor registers a
 * context-available listener that calls inject(). inject() asks a lazily created
 * ActivityComponentManager for the component and injects this activity at most once. onCreate then
 * gives the manager's SavedStateHandleHolder its extras, and onDestroy clears that holder.
 * Injection and onCreate both reach the manager only through componentManager(), so neither
 * depends on the other having run first.
 */
package com.briretia.paylater.widget.webview;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.briretia.commonbiz.mvvm.base.BaseDataBindingActivity;

public abstract class CommonWebViewDialogActivityBase extends BaseDataBindingActivity implements GeneratedComponentManagerHolder {
   private SavedStateHandleHolder componentHandle;
   /**
    * Volatile so that, together with componentLock, the double-checked creation in
    * componentManager() publishes a single manager even if two threads ask for it at the same
    * moment.
    */
   private volatile ActivityComponentManager componentManager;
   private final Object componentLock = new Object();
   /**
    * Keeps inject() to one run: the context-available listener and any later caller share this
    * flag.
    */
   private boolean injected = false;

   /**
    * Registering here means inject() runs from ComponentActivity's onCreate, so injected fields
    * are set once a subclass's super.onCreate call returns.
    */
   CommonWebViewDialogActivityBase() {
      this.registerInjectListener();
   }

   private void registerInjectListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            CommonWebViewDialogActivityBase.this.inject();
         }
      });
   }

   /**
    * This does nothing unless the application is a GeneratedComponentManager. In that case componentHandle stays null
    * and onDestroy skips it.
    */
   private void attachComponentExtras() {
      if (this.getApplication() instanceof GeneratedComponentManager) {
         this.componentHandle = this.componentManager().getSavedStateHandleHolder();
         // Extras are set only on an invalid holder, so a holder that already has extras keeps
         // them.
         if (this.componentHandle.isInvalid()) {
            this.componentHandle.setExtras(this.getDefaultViewModelCreationExtras());
         }

      }
   }

   public final ActivityComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's factory is given the superclass factory, so ViewModels it does not handle still
      // come from the default one.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   protected void inject() {
      if (!this.injected) {
         // The flag is set before the component call, so if injection throws, the flag is still
         // true and later calls do nothing.
         this.injected = true;
         ((CommonWebViewDialogActivityInjector)this.generatedComponent()).inject((CommonWebViewDialogActivity)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.attachComponentExtras();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      if (this.componentHandle != null) {
         this.componentHandle.clear();
      }

   }
}
