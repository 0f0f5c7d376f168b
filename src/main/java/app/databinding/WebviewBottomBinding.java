/*
 * Declares the typed view fields for layout_webview_bottom and the static factories that inflate
 * it; the binding returned at runtime is a subclass of this abstract type. The constructor hands
 * the binding component, root view and field count to ViewDataBinding, then stores seven views: a
 * Barrier, a FrameLayout container, three ImageViews and two text views. inflate forwards to
 * inflateWithComponent with a null component, which has ViewDataBinding.inflateInternal inflate
 * the layout and create its binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;

public abstract class WebviewBottomBinding extends ViewDataBinding {
    public final Barrier barrier;
    public final FrameLayout container;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final AppCompatTextView firstLabel;
    public final AppCompatTextView secondLabel;

    /**
     * localFieldCount is passed through to the base class as its count of observed fields.
     */
    protected WebviewBottomBinding(Object bindingComponent, View view, int localFieldCount, Barrier barrier, FrameLayout frameLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(bindingComponent, view, localFieldCount);
        this.barrier = barrier;
        this.container = frameLayout;
        this.firstIcon = imageView;
        this.secondIcon = imageView2;
        this.thirdIcon = imageView3;
        this.firstLabel = appCompatTextView;
        this.secondLabel = appCompatTextView2;
    }

    public static WebviewBottomBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(layoutInflater, viewGroup, attachToRoot, null);
    }

    public static WebviewBottomBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        // The result is cast to this type, so a binding for a different layout would throw
        // ClassCastException. When attachToRoot is true, the inflated view is added to viewGroup.
        return (WebviewBottomBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_webview_bottom, viewGroup, attachToRoot, component);
    }
}
