/*
 * Holds a recycler view and a toolbar as typed fields for a layout binding. A subclass locates
 * both views and passes them to the protected constructor, together with the observed-field count,
 * and the constructor stores them in final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerToolbarBaseBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.briretia.core.view.CustomizedToolbar toolbar;

    protected RecyclerToolbarBaseBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.briretia.core.view.CustomizedToolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
