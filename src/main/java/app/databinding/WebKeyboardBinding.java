/*
 * Holds final references to a web page screen's toolbar, title, close button and containers, plus
 * two nested bindings: one for a load-error layout and one for a keyboard frame. A concrete
 * subclass passes them in. The constructor forwards the component, root and local field count to
 * ViewDataBinding before storing each one unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ErrorScrollBinding;

public abstract class WebKeyboardBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView closeButton;
    public final TextView titleText;
    /**
     * loadErrorLayout and keyboardFrame are bindings of included layouts, so callers reach their
     * views through those bindings' own fields.
     */
    public final ErrorScrollBinding loadErrorLayout;
    public final FrameLayout loadingFrame;
    public final KeyboardBinding keyboardFrame;
    public final Toolbar toolbar;
    public final FrameLayout topContainer;
    public final View topDivider;
    public final ConstraintLayout webContainer;

    /**
     * In WebKeyboardBindingImpl, rootLayout is the root itself (slot 0), and _localFieldCount is
     * 2, one for each nested binding.
     */
    protected WebKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout,
                                 ImageView closeButton, TextView titleText, ErrorScrollBinding loadErrorLayout,
                                 FrameLayout loadingFrame, KeyboardBinding keyboardFrame, Toolbar toolbar,
                                 FrameLayout topContainer, View topDivider, ConstraintLayout webContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.loadErrorLayout = loadErrorLayout;
        this.loadingFrame = loadingFrame;
        this.keyboardFrame = keyboardFrame;
        this.toolbar = toolbar;
        this.topContainer = topContainer;
        this.topDivider = topDivider;
        this.webContainer = webContainer;
    }
}
