/*
 * Holds the close icon and toolbar of the waiting page as final fields, set once by a subclass
 * constructor. No binding variable is declared here.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.briretia.core.view.CustomizedToolbar;

/**
 * Binding of fragment_link_bank_transition: the waiting page shown while a bank link completes.
 */
public abstract class FragmentLinkBankTransitionBinding extends ViewDataBinding {
    public final ImageView ivClose;

    public final CustomizedToolbar toolbar;

    protected FragmentLinkBankTransitionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, CustomizedToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.toolbar = toolbar;
    }
}
