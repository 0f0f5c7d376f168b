/*
 * Abstract data-binding base for a card form. It holds the card number, expiry, CVV and name
 * fields, the card icon and a tips layout, plus the BindCardViewModel that its subclass binds.
 */
package app.payment.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.briretia.moudle.credit.ui.AACField;
import com.briretia.payment.bind.ui.viewModel.BindCardViewModel;

public abstract class BindCardBinding extends ViewDataBinding {
    public final AACField nameField;

    public final AACField expiryField;

    public final AACField cardNumberField;

    public final AACField cvvField;

    public final ImageView cardIcon;

    public final LinearLayout tipsLayout;

    protected BindCardViewModel viewModel;

    /**
     * Parameters arrive in a different order from the field declarations, so a subclass must pass
     * each view in the position named here.
     */
    protected BindCardBinding(Object component, View view, int localFieldCount, AACField cardNumberField, AACField expiryField, AACField cvvField, AACField nameField, ImageView cardIcon, LinearLayout tipsLayout) {
        super(component, view, localFieldCount);
        this.cardNumberField = cardNumberField;
        this.expiryField = expiryField;
        this.cvvField = cvvField;
        this.nameField = nameField;
        this.cardIcon = cardIcon;
        this.tipsLayout = tipsLayout;
    }

    /**
     * Implementations store the model for their bindings to read.
     */
    public abstract void setViewModel(BindCardViewModel viewModel);
}
