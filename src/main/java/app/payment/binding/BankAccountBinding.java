/*
 * Abstract data-binding base for a bank account form. It stores the bank name field, account field
 * and bank logo views passed in by a subclass, plus the view model that the subclass's bindings
 * read.
 */
package app.payment.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.briretia.moudle.credit.ui.AACField;
import com.briretia.payment.bind.ui.viewModel.BindBankAccountViewModel;

public abstract class BankAccountBinding extends ViewDataBinding {
    public final AACField bankNameField;

    public final AACField accountField;

    public final ImageView bankLogo;

    /**
     * Written by the subclass's setViewModel, read in its executeBindings(), and null until set.
     */
    protected BindBankAccountViewModel viewModel;

    /**
     * localFieldCount tells ViewDataBinding how many observable slots the subclass registers.
     */
    protected BankAccountBinding(Object component, View view, int localFieldCount, AACField bankNameField, AACField accountField, ImageView bankLogo) {
        super(component, view, localFieldCount);
        this.bankNameField = bankNameField;
        this.accountField = accountField;
        this.bankLogo = bankLogo;
    }

    public abstract void setViewModel(BindBankAccountViewModel viewModel);
}
