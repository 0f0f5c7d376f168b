/*
 * Declares the three views of the email edit screen as public final fields: an input field, a
 * toolbar and a confirm text. A subclass constructor fills them once.
 */
package app.databinding;

import android.view.View;

public abstract class EmailEditBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The parameters are stored by position in the same-named fields.
     */
    protected EmailEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.briretia.moudle.credit.ui.AACField afEmailEditInput
        , com.briretia.core.view.CustomizedToolbar toolbar
        , android.widget.TextView tvEmailEditConfirm
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.afEmailEditInput = afEmailEditInput;
        this.toolbar = toolbar;
        this.tvEmailEditConfirm = tvEmailEditConfirm;
    }

    public final com.briretia.moudle.credit.ui.AACField afEmailEditInput;
    public final com.briretia.core.view.CustomizedToolbar toolbar;
    public final android.widget.TextView tvEmailEditConfirm;
}
