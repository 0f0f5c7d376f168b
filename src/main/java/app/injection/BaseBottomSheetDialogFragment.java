/*
 * Base bottom-sheet dialog fragment that wires in Hilt member injection. On either onAttach
 * overload it wraps the host context once and then injects once, through a component whose manager
 * componentManager creates lazily. getContext and the layout inflater hand out wrapped contexts,
 * and the default ViewModel factory is routed through Hilt's fragment factory. The generated
 * component is used as a SheetInjector.
 */
package app.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment
        implements GeneratedComponentManagerHolder {
    /**
     * Monitor for the double-checked creation in componentManager; the volatile field publishes
     * the finished manager to other threads.
     */
    private final Object componentLock = new Object();
    /**
     * Stays null until componentManager first runs, which inject triggers through
     * generatedComponent.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Guard that keeps a second onAttach call from injecting members again.
     */
    private boolean injected = false;
    /**
     * Wrapper around super.getContext(), built on the first attach and then reused, so later
     * onAttach calls can compare against its activity.
     */
    private ContextWrapper contextWrapper;
    /**
     * Comes from Hilt's FragmentGetContextFix flag; when true, getContext keeps returning the
     * wrapper even after the base context is gone.
     */
    private boolean hasContextAttached;

    /**
     * Package-private, so only classes in app.injection can subclass it.
     */
    BaseBottomSheetDialogFragment() {}

    @Override
    public void onAttach(Context context) {
        // super runs first so that super.getContext() holds the host context before it is wrapped.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment would be attached again to a different activity.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    /**
     * Only the first call builds the wrapper; later calls, including those from getContext, keep
     * the existing one.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        // The first check skips locking once the manager exists; the second, under the lock, makes
        // two racing first calls create only one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Subclasses may override this to supply a different manager; it runs at most once per
     * instance, under componentLock.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The flag is set before injecting, so any later onAttach call skips it. The result of UnsafeCasts.unsafeCast
     * must be a FinanceInstructionDialogFragment, or the cast throws.
     */
    protected void inject() {
        // Members are injected only once per instance.
        if (!injected) {
            injected = true;
            ((SheetInjector) generatedComponent())
                    .inject((FinanceInstructionDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, or after detach when the flag is false, there is no base context, so null
        // is returned instead of a wrapper.
        if (super.getContext() == null && !hasContextAttached) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's own default factory with Hilt's fragment factory, so ViewModels
        // requested from this fragment go through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater fragmentLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this fragment get the context from FragmentComponentManager.c instead of the plain
        // one.
        return fragmentLayoutInflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(fragmentLayoutInflater, this));
    }
}
