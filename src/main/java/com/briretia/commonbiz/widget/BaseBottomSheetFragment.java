package com.briretia.commonbiz.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.pd.a_2;

import td.f_2;

import vd.c_2;
import vd.d_2;
import vd.e_2;

/**
 * Both onAttach overloads call initContextWrapper and then inject. The wrapper is built only on
 * the first call, and the injected flag keeps injection to a single run.
 */
public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment implements c_2 {  private ContextWrapper contextWrapper;  private boolean contextChecked;     private volatile f_2 componentManager;  private final Object componentLock = new Object();      private boolean injected = false;    @Override  public void onAttach(Context context) {     super.onAttach(context);       initContextWrapper();       inject();   }   @Override  public void onAttach(Activity activity) {     super.onAttach(activity);       ContextWrapper contextWrapper = this.contextWrapper;    d_2.c(            contextWrapper == null || f_2.d(contextWrapper) == activity,           "onAttach called multiple times with different Context!"               + " Hilt Fragments should not be retained."    );      initContextWrapper();      inject();   }  BaseBottomSheetFragment() {}  private void initContextWrapper() {     if (contextWrapper == null) {     contextWrapper = f_2.b(super.getContext(), this);          contextChecked = a_2.a(super.getContext());   }  }  public final f_2 componentManager() {       if (componentManager == null) {          synchronized (componentLock) {              if (componentManager == null) {                 componentManager = createComponentManager();               }           }       }     return componentManager;    }   protected f_2 createComponentManager() {     return new f_2(this);  }    @Override   public final Object generatedComponent() {       return componentManager().generatedComponent();   }  protected void inject() {       if (!injected) {        injected = true;   ((NotificationDialogComponent) generatedComponent())        .injectNotificationPermissionDialog((NotificationPermissionDialog) e_2.a(this));       }   }   @Override  public Context getContext() {     if (super.getContext() == null && contextChecked==false)       return null;		
    	// Creates the wrapper on demand, so it is available even when getContext is called before
    	// onAttach has built it.
    	initContextWrapper();		
        // Callers always get the wrapper, never the raw context. The layout inflater is cloned
        // around f_2.c(...), so views inflated by this fragment see that context instead of the
        // base one.
        return contextWrapper;  }    @Override  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {      return sd.a_2.b(this, super.getDefaultViewModelProviderFactory());   }      @Override   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {     LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);    return inflater.cloneInContext(f_2.c(inflater, this));    }}
