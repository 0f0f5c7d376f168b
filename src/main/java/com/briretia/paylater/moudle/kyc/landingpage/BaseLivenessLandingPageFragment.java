/*
 * Abstract WebViewFragment base that injects a LivenessLandingPageOfflineFragment through
 * LivenessLandingPageComponent. Both onAttach overloads create a component-aware ContextWrapper on
 * first use and then call inject(), which runs only once. getContext() returns that wrapper in
 * place of the host context. onGetLayoutInflater clones the inflater into a component context, so
 * views inflated here resolve through the fragment's component.
 */
package com.briretia.paylater.moudle.kyc.landingpage;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.briretia.paylater.widget.webview.ui.WebViewFragment;



public abstract class BaseLivenessLandingPageFragment extends WebViewFragment {
  /**
   * Built lazily on the first attach and kept afterwards. onAttach(Activity) uses it to reject
   * attachment to another activity.
   */
  private ContextWrapper contextWrapper;

  /**
   * Set from FragmentGetContextFix. When true, getContext() returns the wrapper even while the
   * host context is null.
   */
  private boolean hasParentContext;

  /**
   * One-shot guard so repeated attaches do not inject again.
   */
  private boolean injected6 = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // A fragment must not be attached again to a different activity.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");

    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {

    if (contextWrapper == null) {
      // super.getContext() supplies the raw host context; this class's getContext() would hand
      // back the wrapper.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected6) {
      injected6 = true;
      // The casts require a LivenessLandingPageComponent component and a
      // LivenessLandingPageOfflineFragment instance, or they throw.
      LivenessLandingPageComponent injector = ((LivenessLandingPageComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
      LivenessLandingPageOfflineFragment injectedFragment = (LivenessLandingPageOfflineFragment) UnsafeCasts.unsafeCast(this);

      injector.injectLandingPage(injectedFragment);
    }
  }

  @Override
  public Context getContext() {
    // Returns null only if detached and hasParentContext is false; otherwise it returns the cached
    // wrapper.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    // Creates the wrapper if getContext() is called before onAttach has set it up, such as from
    // super.onAttach.
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cachedLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Returns a clone bound to the context from FragmentComponentManager.c. The inflater from super is left unchanged.
    return cachedLayoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(cachedLayoutInflater, this));
  }
}
