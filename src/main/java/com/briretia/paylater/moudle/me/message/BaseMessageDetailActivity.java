package com.briretia.paylater.moudle.me.message;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.briretia.commonbiz.mvvm.base.BaseDataBindingActivity;

import td.g_2;

/**
 * Base for MessageDetailActivity. The package-private constructor keeps subclasses inside this
 * package, and inject() casts this instance to MessageDetailActivity.
 */
public abstract class BaseMessageDetailActivity extends BaseDataBindingActivity implements vd.c_2 {
      private volatile td.a_2 componentManager;

      private final Object componentManagerLock = new Object();

      private g_2 activityComponent;

      private boolean injected = false;

      BaseMessageDetailActivity() {
        this.registerContextListener();
      }

      private void registerContextListener() {
        // androidx dispatches context availability from ComponentActivity.onCreate, so fields are
        // injected before a subclass's onCreate body runs after its super call.
        addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            BaseMessageDetailActivity.this.inject();
          }
        });
      }

      private void setupComponent() {
        // When the application is not a vd.b_2, activityComponent stays null and onDestroy skips
        // it.
        if (getApplication() instanceof vd.b_2) {
          this.activityComponent = componentManager().b();
          if (activityComponent.b()) {
            activityComponent.c(getDefaultViewModelCreationExtras());
          }
        }
      }

      @Override
      public final Object generatedComponent() {
        return componentManager().generatedComponent();
      }

      public final td.a_2 componentManager() {
        // Double-checked locking. The field is volatile so that another thread never sees a partly
        // built manager.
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
        // The flag limits injection to once per instance, even if the context callback fires
        // again.
        if (!injected) {
          injected = true;
          ((MessageDetailInjector) generatedComponent()).injectMessageDetailActivity((MessageDetailActivity) vd.e_2.a(this));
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
        // Null whenever setupComponent skipped the assignment.
        if (activityComponent != null) {
          activityComponent.a();
        }
      }
    }
