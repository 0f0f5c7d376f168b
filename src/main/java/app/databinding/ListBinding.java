/*
 * Holds a single final reference to the RecyclerView of a list layout, supplied by a subclass
 * through the protected constructor, with no other state or behaviour.
 */
package app.databinding;

import android.view.View;

public abstract class ListBinding extends androidx.databinding.ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;

    protected ListBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView itemList
        ) {
        super(bindingComponent, root, localFieldCount);
        this.itemList = itemList;
    }
}
