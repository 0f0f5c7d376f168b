/*
 * Abstract data-binding base for an empty-state screen. It holds a toolbar and two included layout
 * bindings, one EmptyContentBinding and one FrameContainerBinding.
 */
package app.payment.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.briretia.core.view.CustomizedToolbar;

import app.databinding.EmptyContentBinding;
import app.databinding.FrameContainerBinding;

public abstract class EmptyStateBinding extends ViewDataBinding {
    public final EmptyContentBinding emptyDebitCard;

    public final FrameContainerBinding emptyBankAccount;

    public final CustomizedToolbar toolbar;

    /**
     * Subclasses pass in the two include bindings they built, and this class stores them with the
     * toolbar.
     */
    protected EmptyStateBinding(Object component, View view, int localFieldCount, EmptyContentBinding emptyDebitCard, FrameContainerBinding emptyBankAccount, CustomizedToolbar toolbar) {
        super(component, view, localFieldCount);
        this.emptyDebitCard = emptyDebitCard;
        this.emptyBankAccount = emptyBankAccount;
        this.toolbar = toolbar;
    }
}
