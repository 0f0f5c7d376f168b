/*
 * Abstract data-binding base for a card item. It holds the button, divider, item layout, toolbar
 * and included card binding passed in by a subclass.
 */
package app.payment.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.briretia.core.view.CustomizedToolbar;

import app.databinding.SwitcherBaseBinding;

public abstract class CardPrimaryItemBinding extends ViewDataBinding {
    public final View divider;

    public final Button primaryButton;

    public final LinearLayout itemLayout;

    public final CustomizedToolbar toolbar;

    /**
     * Holds the binding of an included layout, not a view. Subclasses register it as contained and
     * forward lifecycle and invalidation to it.
     */
    public final SwitcherBaseBinding includedCard;

    /**
     * localFieldCount sets how many observable slots the subclass uses; views are stored as given.
     */
    protected CardPrimaryItemBinding(Object component, View view, int localFieldCount, Button primaryButton, View divider, SwitcherBaseBinding includedCard, LinearLayout itemLayout, CustomizedToolbar toolbar) {
        super(component, view, localFieldCount);
        this.primaryButton = primaryButton;
        this.divider = divider;
        this.includedCard = includedCard;
        this.itemLayout = itemLayout;
        this.toolbar = toolbar;
    }
}
