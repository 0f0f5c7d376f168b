/*
 * Holds the card form's four AACField views, each set once by the constructor, with no variable
 * bound.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.briretia.moudle.credit.ui.AACField;

/**
 * Binding of layout_bind_card_form_v1: the card number, name, expiry and CVV fields.
 */
public abstract class LayoutBindCardFormV1Binding extends ViewDataBinding {
    public final AACField etCardNumber;

    public final AACField etCvv;

    public final AACField etName;

    public final AACField etValidDate;

    /**
     * The fields arrive in alphabetical order of their names (number, CVV, name, expiry), not in
     * the order they show on screen.
     */
    protected LayoutBindCardFormV1Binding(Object _bindingComponent, View _root, int _localFieldCount, AACField etCardNumber, AACField etCvv, AACField etName, AACField etValidDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCardNumber = etCardNumber;
        this.etCvv = etCvv;
        this.etName = etName;
        this.etValidDate = etValidDate;
    }
}
