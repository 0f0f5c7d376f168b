/*
 * Holds typed references to the views of an address layout: a confirm button, a modify frame with
 * its icon, two checked text views and a top-bar view. A subclass locates the views and passes
 * them to the protected constructor, which stores each one in a public final field after the base
 * binding is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AddressLayoutBinding extends ViewDataBinding {
    public final Button btnConfirm;
    public final FrameLayout flModify;
    public final ImageView ivModify;
    public final AppCompatCheckedTextView tvAddress;
    public final AppCompatCheckedTextView tvAddressTitle;
    public final View viewTopBar;

    protected AddressLayoutBinding(Object bindingComponent, View root, int localFieldCount, Button btnConfirm, FrameLayout flModify, ImageView ivModify, AppCompatCheckedTextView tvAddress, AppCompatCheckedTextView tvAddressTitle, View viewTopBar) {
        super(bindingComponent, root, localFieldCount);
        this.btnConfirm = btnConfirm;
        this.flModify = flModify;
        this.ivModify = ivModify;
        this.tvAddress = tvAddress;
        this.tvAddressTitle = tvAddressTitle;
        this.viewTopBar = viewTopBar;
    }
}
