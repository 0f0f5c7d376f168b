package com.briretia.commonbiz.utils.flows;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import td.a_2;
import td.g_2;

import vd.b_2;
import vd.c_2;
import vd.e_2;

/**
 * The constructor registers the listener so that injection runs as soon as a Context is available.
 * That happens during super.onCreate, before injectViewModelComponent.
 */
public abstract class FlowComponentActivity extends AppCompatActivity implements c_2 {    private g_2 viewModelComponent;  private volatile a_2 componentManager;   private final Object componentLock = new Object();   private boolean injected = false;    FlowComponentActivity() {       registerInjectionListener();   }  private void registerInjectionListener() {       addOnContextAvailableListener(new OnContextAvailableListener(){           @Override  public void onContextAvailable(Context context) {               inject();           }       });   }  private void injectViewModelComponent() {       if (getApplication() instanceof b_2) {         viewModelComponent = componentManager().b();           if (viewModelComponent.b()) {               viewModelComponent.c(getDefaultViewModelCreationExtras());           }       }   }   public final a_2 componentManager() {       if (componentManager == null) {          synchronized (componentLock) {              if (componentManager == null) {                 componentManager = createComponentManager();               }           }       }     return componentManager;    }   protected a_2 createComponentManager() {     return new a_2(this);  }    @Override   public final Object generatedComponent() {       return componentManager().generatedComponent();   }   @Override   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {       return sd.a_2.a(this, super.getDefaultViewModelProviderFactory());  }  protected void inject() {       if (!injected) {            injected = true;    ((FlowComponent) generatedComponent()).injectFlow((BaseDeepLinkActivity) e_2.a(this));       }  }  @Override   protected void onCreate(Bundle savedInstanceState) {     super.onCreate(savedInstanceState);      injectViewModelComponent();     }   @Override  protected void onDestroy() {     super.onDestroy();    if (viewModelComponent != null) {            viewModelComponent.a();     }  }}
