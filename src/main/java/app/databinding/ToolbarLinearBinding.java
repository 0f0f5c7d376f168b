/*
 * Holds the toolbar, title, divider and LinearLayout container of a layout so callers and
 * subclasses reach them as fields. The binding behaviour comes from ViewDataBinding and the
 * subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.briretia.core.view.CustomizedToolbar;

public abstract class ToolbarLinearBinding extends ViewDataBinding {

    public final View dividerView;

    public final LinearLayout container;

    public final CustomizedToolbar toolbar;

    public final AppCompatTextView titleView;

    /**
     * The argument order is container, titleView, toolbar, dividerView, unlike the field order,
     * and subclasses must keep it.
     */
    protected ToolbarLinearBinding(
            Object bindingComponent, View root, int localFieldCount, LinearLayout container, AppCompatTextView titleView, CustomizedToolbar toolbar, View dividerView) {
        super(bindingComponent, root, localFieldCount);
        this.dividerView = dividerView;
        this.container = container;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

}
