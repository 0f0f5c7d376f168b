/*
 * Declares the single view a subclass must supply, the bank list, which the subclass takes from
 * its mapped views and keeps as a final field.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout_bind_bank_account_form_v1: the list of banks to link.
 */
public abstract class BindBankAccountFormBinding extends ViewDataBinding {
    public final RecyclerView rvBankList;

    protected BindBankAccountFormBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvBankList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvBankList = rvBankList;
    }
}
