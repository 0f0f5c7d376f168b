/*
 * Holds a RecyclerView and a root view reference for a rewards page dialog layout, and offers
 * static inflate methods that create the binding from that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briretia.commonbiz.R;

public abstract class RewardsPageBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View rootView;

    protected RewardsPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 RecyclerView recyclerView, View rootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.rootView = rootView;
    }

    /**
     * Same inflation as the four-argument form, with null passed as the binding component.
     */
    @NonNull
    public static RewardsPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates R.layout.dialog_rewards_page through ViewDataBinding.inflateInternal and casts the
     * result, which only succeeds if that layout's binding class extends this one; with
     * attachToRoot true and a non-null root, the inflated view is added to root as with
     * LayoutInflater.
     */
    @NonNull
    public static RewardsPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RewardsPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_rewards_page, root, attachToRoot, component);
    }
}
