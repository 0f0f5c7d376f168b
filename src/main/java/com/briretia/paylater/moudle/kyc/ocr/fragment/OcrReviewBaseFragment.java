/*
 * Sets up dependency injection for the OCR review fragment by giving it a component-aware context.
 * Both attach callbacks build a context wrapper once and then inject. getContext hands out that
 * wrapper, and child fragments get a cloned inflater bound to it. The injected flag keeps
 * injection to at most one run per instance.
 */
package com.briretia.paylater.moudle.kyc.ocr.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.briretia.paylater.widget.webview.ui.WebViewFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/** Fragment 基类*/
public abstract class OcrReviewBaseFragment extends WebViewFragment {
   /**
    * Created on the first attach and reused afterwards; it stays null until then.
    */
   private ContextWrapper contextWrapper;
  private boolean attachedToContext;
  /**
   * Guards inject, so if both attach callbacks run, the second one does not inject again.
   */
  private boolean injected8 = false;
   @Override 
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override 
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = contextWrapper;
    // The wrapper is never rebuilt, so a re-attach to a different activity would keep a stale
    // context; this check fails fast instead.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be " + "retained.");
    initializeComponentContext();
    inject();
  }

  @NonNull 
  @Override 
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Send a cloned layout inflater so that fragments attach to this component manager hierarchy.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // When this is true, getContext keeps returning the wrapper even after the base context has
      // gone null.
      attachedToContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    // The cast needs this object to really be an OcrReviewOfflineFragment, otherwise it throws
    // ClassCastException.
    if (!injected8) {
      injected8 = true;
      ((OcrReviewFragmentComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((OcrReviewOfflineFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override 
  public Context getContext() {
    // Null is returned only while the base context is null and the flag from initialization is
    // false.
    if (super.getContext() == null && !attachedToContext) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }
}
