/*
 * Holds typed references to the views of a layout with a root constraint layout, a fragment
 * container, an image, two baseline layouts and title and subtitle text, so callers reach them as
 * fields instead of looking them up by id. Concrete subclasses find the views and pass them to the
 * protected constructor. The class adds no binding logic of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBaseBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootContainer;
    @NonNull
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final com.google.android.material.internal.BaselineLayout topBaseline;
    @NonNull
    public final com.google.android.material.internal.BaselineLayout bottomBaseline;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;

    /**
     * localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
     * Each view argument is kept in the final field of the same name.
     */
    protected ContainerBaseBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootContainer
        , androidx.fragment.app.FragmentContainerView fragmentContainer
        , android.widget.ImageView imageView
        , com.google.android.material.internal.BaselineLayout topBaseline
        , com.google.android.material.internal.BaselineLayout bottomBaseline
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rootContainer = rootContainer;
        this.fragmentContainer = fragmentContainer;
        this.imageView = imageView;
        this.topBaseline = topBaseline;
        this.bottomBaseline = bottomBaseline;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
