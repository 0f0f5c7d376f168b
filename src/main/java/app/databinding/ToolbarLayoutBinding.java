/*
 * Holds a toolbar-style layout's three ConstraintLayouts, four ImageViews, an action row, a
 * switch, a custom toolbar and five texts. A subclass constructor resolves and casts each view and
 * passes it in. The constructor stores each one in a public final field, so the set can't change
 * for the binding's lifetime.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.briretia.core.view.CustomizedToolbar;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {

    /**
     * Parameter order is the contract with subclasses, which pass views by position. Inserting or
     * reordering a parameter shifts every later argument in each subclass call, and a mismatch
     * fails to compile or puts a view in the wrong field.
     */
    protected ToolbarLayoutBinding(Object bindingComponent, View root, int localFieldCount
        ,ConstraintLayout constraintRoot
        ,ConstraintLayout contentLayout
        ,ConstraintLayout footerLayout
        ,ImageView ivBack
        ,ImageView ivClose
        ,ImageView ivHelp
        ,ImageView ivLogo
        ,LinearLayout actionLayout
        ,SwitchCompat switchCompat
        ,CustomizedToolbar toolbar
        ,AppCompatTextView tvAction
        ,AppCompatTextView tvHint
        ,AppCompatTextView tvSecondary
        ,AppCompatTextView tvSubtitle
        ,AppCompatTextView tvTitle
        ) {
        // localFieldCount is passed through unchanged and sizes the parent's table of observed
        // fields, so a subclass's local field ids must stay below it.
        super(bindingComponent, root, localFieldCount);
        this.constraintRoot = constraintRoot;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivHelp = ivHelp;
        this.ivLogo = ivLogo;
        this.actionLayout = actionLayout;
        this.switchCompat = switchCompat;
        this.toolbar = toolbar;
        this.tvAction = tvAction;
        this.tvHint = tvHint;
        this.tvSecondary = tvSecondary;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }
    // views
    public final ConstraintLayout constraintRoot;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final ImageView ivBack;
    public final ImageView ivClose;
    public final ImageView ivHelp;
    public final ImageView ivLogo;
    public final LinearLayout actionLayout;
    public final SwitchCompat switchCompat;
    public final CustomizedToolbar toolbar;
    public final AppCompatTextView tvAction;
    public final AppCompatTextView tvHint;
    public final AppCompatTextView tvSecondary;
    public final AppCompatTextView tvSubtitle;
    public final AppCompatTextView tvTitle;

}
