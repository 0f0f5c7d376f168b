/*
 * Holds an error layout's ConstraintLayout root and three TextViews in public final fields, which
 * a subclass constructor supplies already cast.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ErrorBinding extends ViewDataBinding {

    /**
     * This only stores references. The parent has already set up localFieldCount observers by the
     * time the fields are assigned.
     */
    protected ErrorBinding(Object bindingComponent, View root, int localFieldCount
        ,ConstraintLayout rootLayout
        ,TextView tvTitle
        ,TextView tvContent
        ,TextView tvRetry
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.tvRetry = tvRetry;
    }

    // views
    public final ConstraintLayout rootLayout;
    public final TextView tvTitle;
    public final TextView tvContent;
    public final TextView tvRetry;

}
