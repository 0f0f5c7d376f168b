/*
 * Gives a bottom-sheet dialog fragment Dagger Hilt field injection. On attach it wraps the host
 * context in a component-aware ContextWrapper, then injects the fragment once through
 * NotificationDialogComponent as a NotificationPermissionDialog. getContext returns that wrapper,
 * the layout inflater is rebound to it, and view models come from a Hilt fragment factory layered
 * over the default one. The FragmentComponentManager behind generatedComponent() is built lazily
 * on first use.
 */
package com.briretia.commonbiz.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Both onAttach overloads run initContextWrapper() and then inject(), and the injected flag stops
 * the later call from injecting again. The Activity overload first checks, through
 * Preconditions.checkState, that any existing wrapper belongs to the same activity, so a retained
 * instance cannot move to a new host. contextChecked records whether FragmentGetContextFix is
 * disabled for the attach context. componentManager() uses double-checked locking on a volatile
 * field, so only one manager is created. The cast in inject() requires the concrete subclass to be
 * a NotificationPermissionDialog.
 */
public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {  private ContextWrapper contextWrapper;  private boolean contextChecked;     private volatile FragmentComponentManager componentManager;  private final Object componentLock = new Object();      private boolean injected = false;    @Override  public void onAttach(Context context) {     super.onAttach(context);       initContextWrapper();       inject();   }   @Override  public void onAttach(Activity activity) {     super.onAttach(activity);       ContextWrapper contextWrapper = this.contextWrapper;    Preconditions.checkState(            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,           "onAttach called multiple times with different Context!"               + " Hilt Fragments should not be retained."    );      initContextWrapper();      inject();   }  BaseBottomSheetFragment() {}  private void initContextWrapper() {     if (contextWrapper == null) {     contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);          contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());   }  }  public final FragmentComponentManager componentManager() {       if (componentManager == null) {          synchronized (componentLock) {              if (componentManager == null) {                 componentManager = createComponentManager();               }           }       }     return componentManager;    }   protected FragmentComponentManager createComponentManager() {     return new FragmentComponentManager(this);  }    @Override   public final Object generatedComponent() {       return componentManager().generatedComponent();   }  protected void inject() {       if (!injected) {        injected = true;   ((NotificationDialogComponent) generatedComponent())        .injectNotificationPermissionDialog((NotificationPermissionDialog) UnsafeCasts.unsafeCast(this));       }   }   @Override  public Context getContext() {     if (super.getContext() == null && contextChecked==false)       return null;		
    	// Builds the wrapper only if onAttach has not already done so. A null base context gets
    	// past the check above only when contextChecked is true.
    	initContextWrapper();		
        // Callers always get the wrapper, never the raw context. The layout inflater is cloned
        // around FragmentComponentManager.createContextWrapper(...), so views inflated by this fragment see that context instead of the
        // base one.
        return contextWrapper;  }    @Override  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());   }      @Override   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {     LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));    }}
