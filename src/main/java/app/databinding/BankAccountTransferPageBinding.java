package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briretia.commonbiz.R;

 /**
  * Base binding for the bank account transfer page layout; it exposes no views.
  */
 public abstract class BankAccountTransferPageBinding extends ViewDataBinding {

	 protected BankAccountTransferPageBinding(Object bindingComponent, View root, int localFieldCount
			) {
		super(bindingComponent, root, localFieldCount);
	}

	 /**
		* Inflate a clone of the layout binding into a new child of <code>parent</code>.
		*
		* @param parent     the parent view to receive the new binding
		* @param attachToParent whether the parent view should have the binding attached to it
		* @return the newly-constructed binding for the child view
		 */
		public static BankAccountTransferPageBinding inflate(LayoutInflater inflater, ViewGroup parent,boolean attachToParent){
			DataBindingUtil.getDefaultComponent();
			// This form passes a null binding component.
			return inflate(inflater, parent, attachToParent, null);
		}

		/**
		 * Inflate a clone of the layout binding into a new child of <code>parent</code>.
		 *
		 * @param parent     the parent view to receive the new binding
		 * @param attachToParent whether the parent view should have the binding attached to it
		 * @param bindingComponent The bindingComponent associated with the resulting binding.
		 * @return the newly-constructed binding for the child view
		 */
		public static BankAccountTransferPageBinding inflate(LayoutInflater inflater, ViewGroup parent,boolean attachToParent, Object bindingComponent){
			// The inflated binding is returned as this type, so the layout must resolve to a
			// subclass of it. The parent receives the view only when attachToParent is true.
			return ViewDataBinding.<BankAccountTransferPageBinding>inflateInternal(inflater, R.layout.fragment_bank_account_transfer_page, parent, attachToParent, bindingComponent);
		}

}
