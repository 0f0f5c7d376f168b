/*
 * Holds the views of the v1 add-card layout and its BindCardViewModel variable. The form and the
 * set-primary switch are nested bindings, so their views are reached through them. A subclass
 * supplies setViewModel, which stores into mViewModel, and getViewModel reads it back.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.briretia.payment.v1.bind.ui.viewModel.BindCardViewModel;

import app.databinding.SwitcherBaseBinding;

/**
 * Binding of layout_bind_card: announcements, the card form, the tips line, the set-primary switch
 * and the save button of the v1 add-card screen.
 */
public abstract class LayoutBindCardBinding extends ViewDataBinding {
    /**
     * The included card form's own binding; its four fields are reached through it, not through
     * this class.
     */
    public final LayoutBindCardFormV1Binding bindCardForm;

    public final TextView bindCardTips;

    public final Button btnSave;

    public final SwitcherBaseBinding layoutSetPrimary;

    public final LinearLayout llAnnouncement;

    /**
     * Null until a subclass's setViewModel stores a model, so getViewModel can return null.
     */
    protected BindCardViewModel mViewModel;

    protected LayoutBindCardBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutBindCardFormV1Binding bindCardForm, TextView bindCardTips, Button btnSave, SwitcherBaseBinding layoutSetPrimary, LinearLayout llAnnouncement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bindCardForm = bindCardForm;
        this.bindCardTips = bindCardTips;
        this.btnSave = btnSave;
        this.layoutSetPrimary = layoutSetPrimary;
        this.llAnnouncement = llAnnouncement;
    }

    public abstract void setViewModel(BindCardViewModel viewModel);

    public BindCardViewModel getViewModel() {
        return mViewModel;
    }
}
