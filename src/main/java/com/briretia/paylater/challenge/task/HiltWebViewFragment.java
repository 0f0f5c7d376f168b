package com.briretia.paylater.challenge.task;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.briretia.paylater.widget.webview.ui.WebViewFragment;

/**
 * Same attach, context and inflater handling as HiltFlutterFragment, but the component comes from
 * the object returned by vd.e_2.a.
 */
public abstract class HiltWebViewFragment extends WebViewFragment {
    private ContextWrapper contextWrapper;
    private boolean disableGetContext;
    private boolean injected2 = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes only if no wrapper exists yet or the existing wrapper's td.f_2.d is this
        // activity.
        ContextWrapper wrapper = contextWrapper;
        vd.d_2.c(wrapper == null ||
                        td.f_2.d(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = td.f_2.b(super.getContext(), this);
            disableGetContext = pd.a_2.a(
                    super.getContext());
        }
    }

    /**
     * Both onAttach overloads call this method; the flag limits injection to one call.
     */
    @Override
    protected void inject() {
        if (!injected2) {
            injected2 = true;
            ((WebViewFragmentInjector) ((vd.c_2) vd.e_2.a(this)).generatedComponent())
                    .injectFragment((WebTaskFragment) vd.e_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null while detached unless disableGetContext was set when the wrapper was built.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(td.f_2.c(layoutInflater, this));
    }
}
