/*
 * Exposes the containers of a QR action layout as final fields and offers static inflate helpers
 * that build the binding from R.layout.layout_qr_action_group. The helpers go through
 * ViewDataBinding.inflateInternal, which inflates the layout and returns the binding created for
 * it, cast here to this type. The protected constructor is used by a concrete subclass that has
 * already found the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;

public abstract class QrActionGroupBinding extends ViewDataBinding {
    public final FrameLayout activeCodePhotoFrame;
    public final FrameLayout inactiveCodePhotoFrame;
    public final LinearLayout activeCodeLayout;
    public final LinearLayout activeCodeCodeLayout;
    public final LinearLayout inactiveCodeLayout;
    public final FrameLayout inactiveCodeCodeFrame;
    public final LinearLayout photoOnlyLayout;

    protected QrActionGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   FrameLayout activeCodePhotoFrame, FrameLayout inactiveCodePhotoFrame,
                                   LinearLayout activeCodeLayout, LinearLayout activeCodeCodeLayout,
                                   LinearLayout inactiveCodeLayout, FrameLayout inactiveCodeCodeFrame,
                                   LinearLayout photoOnlyLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activeCodePhotoFrame = activeCodePhotoFrame;
        this.inactiveCodePhotoFrame = inactiveCodePhotoFrame;
        this.activeCodeLayout = activeCodeLayout;
        this.activeCodeCodeLayout = activeCodeCodeLayout;
        this.inactiveCodeLayout = inactiveCodeLayout;
        this.inactiveCodeCodeFrame = inactiveCodeCodeFrame;
        this.photoOnlyLayout = photoOnlyLayout;
    }

    /**
     * Passes a null binding component to the four-argument overload. root and attachToRoot follow
     * LayoutInflater rules, so root may be null when attachToRoot is false.
     */
    public static QrActionGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static QrActionGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                               Object bindingComponent) {
        // The cast succeeds only when the binding created for this layout id is a
        // QrActionGroupBinding.
        return (QrActionGroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_qr_action_group, root,
                attachToRoot, bindingComponent);
    }
}
