/*
 * Stores a FrameLayout and a ConstraintLayout handed in by a concrete binding subclass and exposes
 * them as final fields. The constructor forwards the component, root and local field count to
 * ViewDataBinding before assigning them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding2 extends ViewDataBinding {
    public final FrameLayout frameContainer;
    public final ConstraintLayout contentLayout;

    protected FrameContainerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                     FrameLayout frameContainer, ConstraintLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.contentLayout = contentLayout;
    }
}
