/*
 * Holds a card layout's icon, three TextViews and a Guideline in public final fields, which a
 * subclass constructor passes in once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineCardBinding extends ViewDataBinding {

    protected GuidelineCardBinding(Object bindingComponent, View root, int localFieldCount
        ,ImageView ivIcon
        ,TextView tvTitle
        ,Guideline guideline
        ,TextView tvSubtitle
        ,TextView tvDescription
        ) {
        // The parent sets up localFieldCount observers before these assignments run.
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.guideline = guideline;
        this.tvSubtitle = tvSubtitle;
        this.tvDescription = tvDescription;
    }

    // views
    public final ImageView ivIcon;
    public final TextView tvTitle;
    /**
     * A Guideline is an invisible ConstraintLayout helper that other views are positioned against.
     */
    public final Guideline guideline;
    public final TextView tvSubtitle;
    public final TextView tvDescription;

}
