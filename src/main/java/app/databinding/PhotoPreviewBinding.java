/*
 * Abstract holder for the photo preview layout, with two TextViews, a root ConstraintLayout and a
 * PhotoView in public final fields. Static inflate helpers create the binding for
 * R.layout.fragment_photo_preview.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;
import com.github.chrisbanes.photoview.PhotoView;

public abstract class PhotoPreviewBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView subtitleText;
    public final ConstraintLayout rootLayout;
    public final PhotoView photoView;
    protected PhotoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , TextView subtitleText
        , ConstraintLayout rootLayout
        , PhotoView photoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
        this.photoView = photoView;
    }

    /**
     * Overload without a component. It forwards the default component.
     */
    public static PhotoPreviewBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // the default component is queried and passed on
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates the layout with the given parent and attach flag and returns the
     * binding made for it, with the component passed along. The cast holds only if that layout's
     * binding class extends PhotoPreviewBinding, otherwise it throws ClassCastException.
     */
    public static PhotoPreviewBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return (PhotoPreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_photo_preview, root, attachToRoot, component);
    }

}
