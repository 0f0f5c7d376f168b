/*
 * Binds a dialog layout with a title, a divider and a RecyclerView inside a LinearLayout
 * container. Static inflate helpers build the concrete binding from R.layout.dialog_save_pages.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briretia.commonbiz.R;

public abstract class SaveDialogBinding extends ViewDataBinding {

    public final View dividerView;

    public final LinearLayout container;

    public final RecyclerView recyclerView;

    public final AppCompatTextView titleView;

    /**
     * The divider is the last argument even though it is the first field, and subclasses must keep
     * this argument order.
     */
    protected SaveDialogBinding(
            Object bindingComponent, View root, int localFieldCount, LinearLayout container, RecyclerView recyclerView, AppCompatTextView titleView, View dividerView) {
        super(bindingComponent, root, localFieldCount);
        this.dividerView = dividerView;
        this.container = container;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    /**
     * Delegates with a null component; the value returned by getDefaultComponent is not used.
     */
    public static SaveDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static SaveDialogBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // inflateInternal inflates the layout and returns its binding. The cast assumes that
        // layout's binding extends this class.
        return (SaveDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_save_pages, root, attachToRoot, component);
    }

}
