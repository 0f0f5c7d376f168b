package com.briretia.paylater.moudle.me.message;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.briretia.commonbiz.mvvm.base.BaseDataBindingActivity;

import td.g_2;

/**
 * Base for MessagesActivity. It has the same lifecycle as the other screens, but injection goes
 * through MessagesInjector.
 */
public abstract class BaseMessagesActivity extends BaseDataBindingActivity implements vd.c_2 {
      private volatile td.a_2 componentManager;

      private final Object componentManagerLock = new Object();

      private g_2 activityComponent;

      private boolean injected = false;

      BaseMessagesActivity() {
        this.registerContextListener();
      }

      private void registerContextListener() {
        // Runs inject() from the context-available callback, which fires inside onCreate before
        // subclass code reads injected fields.
        addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            BaseMessagesActivity.this.inject();
          }
        });
      }

      private void setupComponent() {
        // The assignment happens only after the instanceof check passes. If the check fails, the
        // field stays null for onDestroy.
        if (getApplication() instanceof vd.b_2 && (this.activityComponent = componentManager().b()).b()) {
          activityComponent.c(getDefaultViewModelCreationExtras());
        }
      }

      @Override
      public final Object generatedComponent() {
        return componentManager().generatedComponent();
      }

      public final td.a_2 componentManager() {
        // Lazy creation under a lock. The volatile field makes the unlocked first read correct.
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
      public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return sd.a_2.a(this, super.getDefaultViewModelProviderFactory());
      }

      protected void inject() {
        // Guards against repeat callbacks, so the activity is injected only once.
        if (!injected) {
          injected = true;
          ((MessagesInjector) generatedComponent()).injectMessagesActivity((MessagesActivity) vd.e_2.a(this));
        }
      }

      @Override
      protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setupComponent();
      }

      @Override
      protected void onDestroy() {
        super.onDestroy();
        if (activityComponent != null) {
          activityComponent.a();
        }
      }
    }
