/*
 * Abstract binding for a voucher detail layout. It exposes as final fields a title, a notice icon,
 * two descriptions, a divider, reason and action header and content texts, and an action button.
 * The fields are assigned once in the constructor from views a concrete subclass resolves, so the
 * subclass must pass them in the parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class VoucherDetailBinding extends ViewDataBinding {

    public final TextView actionContent;

    public final TextView actionHeader;

    public final AppCompatButton actionButton;

    public final View divider;

    public final TextView descriptionOne;

    public final TextView descriptionTwo;

    public final AppCompatImageView noticeIcon;

    public final TextView reasonContent;

    public final TextView reasonHeader;

    public final TextView title;

    /**
     * Ten views in, ten final fields out. Nothing else is stored.
     */
    protected VoucherDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView actionContent
        , TextView actionHeader
        , AppCompatButton actionButton
        , View divider
        , TextView descriptionOne
        , TextView descriptionTwo
        , AppCompatImageView noticeIcon
        , TextView reasonContent
        , TextView reasonHeader
        , TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionContent = actionContent;
        this.actionHeader = actionHeader;
        this.actionButton = actionButton;
        this.divider = divider;
        this.descriptionOne = descriptionOne;
        this.descriptionTwo = descriptionTwo;
        this.noticeIcon = noticeIcon;
        this.reasonContent = reasonContent;
        this.reasonHeader = reasonHeader;
        this.title = title;
    }

}
