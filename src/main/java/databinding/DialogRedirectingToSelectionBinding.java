package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_redirecting_to_selection, the "redirecting" notice ShoppingPassRedirectDialog
 * shows; the dialog reads only its root, so it binds no views and no variables.
 */
public abstract class DialogRedirectingToSelectionBinding extends ViewDataBinding {

    protected DialogRedirectingToSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
