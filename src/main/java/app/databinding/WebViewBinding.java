package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.briretia.paylater.widget.webview2.WebViewLayout;

/**
 * Abstract holder for the web view screen's views, set once by a subclass.
 */
public abstract class WebViewBinding extends ViewDataBinding {

    public final ConstraintLayout bottomLayout;

    public final LinearLayout container;

    public final View divide;

    public final ImageView iconThree;

    public final ImageView iconTwo;

    public final ImageView iconone;

    /**
     * This field is a ConstraintLayout passed by a subclass. It is separate from the _root view
     * given to the superclass, which is what getRoot() returns.
     */
    public final ConstraintLayout root;

    public final TextView title;

    public final ConstraintLayout topLayout;

    public final WebViewLayout webView;

    /**
     * Parameters are grouped by type, not by field order. Three ConstraintLayouts and three
     * ImageViews come in a row, so only position tells them apart.
     */
    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout bottomLayout, ConstraintLayout root, ConstraintLayout topLayout,
        ImageView iconThree, ImageView iconTwo, ImageView iconone, LinearLayout container,
        TextView title, View divide, WebViewLayout webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.container = container;
        this.divide = divide;
        this.iconThree = iconThree;
        this.iconTwo = iconTwo;
        this.iconone = iconone;
        this.root = root;
        this.title = title;
        this.topLayout = topLayout;
        this.webView = webView;
    }
}
