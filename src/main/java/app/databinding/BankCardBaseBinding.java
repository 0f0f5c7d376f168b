/*
 * Holds the views of a bank card layout as public final fields so callers reach them without
 * lookups. A concrete subclass finds the views and passes them up through the protected
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BankCardBaseBinding extends ViewDataBinding {

    public final ConstraintLayout container;

    public final TextView endDate;

    public final ImageView ivLogo;

    public final TextView tvBankName;

    public final TextView tvNumber;

    /**
     * Subclasses must pass the views in this parameter order. Each view is stored once and never
     * reassigned.
     */
    protected BankCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout container, TextView endDate, ImageView ivLogo, TextView tvBankName,
        TextView tvNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.endDate = endDate;
        this.ivLogo = ivLogo;
        this.tvBankName = tvBankName;
        this.tvNumber = tvNumber;
    }
}
