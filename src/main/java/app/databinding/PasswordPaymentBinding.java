/*
 * Holds final references to the views of a password payment screen, including a PasswordView, a
 * customized toolbar and a nested ListItemBinding for an included layout. A subclass resolves the
 * views and passes them to the protected constructor. The constructor forwards the component, root
 * and local field count to ViewDataBinding and stores each reference unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.briretia.core.view.CustomizedToolbar;
import com.briretia.paylater.widget.PasswordView;

public abstract class PasswordPaymentBinding extends ViewDataBinding {
    public final Button confirmButton;
    public final ConstraintLayout rootLayout;
    public final Group optionGroup;
    public final AppCompatImageButton backButton;
    /**
     * Unlike the other fields, this is the binding of an included layout, so its views are reached
     * through that binding's own fields.
     */
    public final ListItemBinding keyboardInclude;
    public final PasswordView passwordView;
    public final Space spacer;
    public final CustomizedToolbar toolbar;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView tipText;
    public final TextView footerText;

    /**
     * Four TextView parameters sit side by side and share a type, so the subclass must pass them
     * in exactly this order. A swap would still compile but show text in the wrong view.
     */
    protected PasswordPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button confirmButton,
                                     ConstraintLayout rootLayout, Group optionGroup, AppCompatImageButton backButton,
                                     ListItemBinding keyboardInclude, PasswordView passwordView, Space spacer,
                                     CustomizedToolbar toolbar, TextView titleText, TextView subtitleText,
                                     TextView tipText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.rootLayout = rootLayout;
        this.optionGroup = optionGroup;
        this.backButton = backButton;
        this.keyboardInclude = keyboardInclude;
        this.passwordView = passwordView;
        this.spacer = spacer;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tipText = tipText;
        this.footerText = footerText;
    }
}
