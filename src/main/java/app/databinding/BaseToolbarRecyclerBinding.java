/*
 * Exposes the views of a layout that pairs a custom toolbar, a back button and a title view with a
 * RecyclerView, plus a ConstraintLayout Group. The base ViewDataBinding does the binding work, and
 * subclasses pass in the views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briretia.core.view.CustomizedToolbar;

public abstract class BaseToolbarRecyclerBinding extends ViewDataBinding {

    public final Group group;

    public final AppCompatImageView backButton;

    public final CustomizedToolbar toolbar;

    public final RecyclerView recyclerView;

    public final AppCompatTextView titleView;

    /**
     * Arguments follow group, backButton, recyclerView, toolbar, titleView, which differs from the
     * field order. Every caller must keep to this order.
     */
    protected BaseToolbarRecyclerBinding(
            Object bindingComponent, View root, int localFieldCount, Group group, AppCompatImageView backButton, RecyclerView recyclerView, CustomizedToolbar toolbar, AppCompatTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.group = group;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

}
