/*
 * Exposes the views of a KYC screen layout as final fields, filled once by a subclass through the
 * protected constructor. It binds no data itself.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.briretia.core.view.KYCToolBar;

public abstract class KycBinding extends ViewDataBinding {

    public final LinearLayout contentLayout;

    public final TextView des1;

    public final TextView des2;

    public final View divider;

    public final LinearLayout rootLayout;

    public final KYCToolBar titlebar;

    public final AppCompatTextView titlebarTitle;

    /**
     * The root layout is passed first, and the argument order differs from the field order, so a
     * subclass must pass views by this parameter list.
     */
    protected KycBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout rootLayout, LinearLayout contentLayout, AppCompatTextView titlebarTitle,
        KYCToolBar titlebar, TextView des1, TextView des2, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.des1 = des1;
        this.des2 = des2;
        this.divider = divider;
        this.rootLayout = rootLayout;
        this.titlebar = titlebar;
        this.titlebarTitle = titlebarTitle;
    }
}
