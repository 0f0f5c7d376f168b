/*
 * Holds a password screen's toolbar, PasswordView and three texts as public final fields, set once
 * by a subclass through the constructor. localFieldCount is passed unchanged to ViewDataBinding,
 * and nothing is bound here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.briretia.core.view.CustomizedToolbar;
import com.briretia.paylater.widget.PasswordView;

public abstract class PasswordBindingBase extends androidx.databinding.ViewDataBinding {

    // view holders
    @NonNull
    public final ListItemBinding contentView;
    @NonNull
    public final PasswordView passwordView;
    @NonNull
    public final CustomizedToolbar toolbar;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView footerView;

    protected PasswordBindingBase(Object bindingComponent, View root, int localFieldCount
        , ListItemBinding contentView
        , PasswordView passwordView
        , CustomizedToolbar toolbar
        , TextView titleView
        , TextView subtitleView
        , TextView footerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.contentView = contentView;
        this.passwordView = passwordView;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }
}
