package com.briretia.paylater.moudle.merchant.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.briretia.commonbiz.mvvm.base.BaseDataBindingActivity;

import td.g_2;

/**
 * Base for VisitHistoryActivity. Injection goes through VisitHistoryInjector.
 */
public abstract class BaseVisitHistoryActivity extends BaseDataBindingActivity implements vd.c_2 {
      private volatile td.a_2 componentManager;

      private final Object componentManagerLock = new Object();

      private g_2 activityComponent;

      private boolean injected = false;

      BaseVisitHistoryActivity() {
        this.registerContextListener();
      }

      private void registerContextListener() {
        // Injection happens on context availability, which androidx dispatches within
        // ComponentActivity.onCreate, before the subclass onCreate body.
        addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            BaseVisitHistoryActivity.this.inject();
          }
        });
      }

      private void setupComponent() {
        // Only a vd.b_2 application gets activityComponent set. Otherwise it stays null.
        if (getApplication() instanceof vd.b_2) {
          activityComponent = componentManager().b();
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
        // Lazily created once. Volatile plus the lock prevents two managers and partly built
        // reads.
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
        // Repeat callbacks do nothing after the first injection.
        if (!injected) {
          injected = true;
          ((VisitHistoryInjector) generatedComponent()).injectVisitHistoryActivity((VisitHistoryActivity) vd.e_2.a(this));
        }
      }

      @Override
      protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupComponent();
      }

      @Override
      protected void onDestroy() {
        super.onDestroy();
        // Null when setupComponent skipped assignment.
        if (activityComponent != null) {
          activityComponent.a();
        }
      }
    }
