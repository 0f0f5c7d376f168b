/*
 * Abstract binding base that keeps one FrameLayout in a field named root, separate from the
 * binding's own root view, which goes to the superclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

 public abstract class FrameLayoutBinding extends ViewDataBinding {


 	public final FrameLayout root;

	 protected FrameLayoutBinding(Object bindingComponent, View rootView, int localFieldCount
				, FrameLayout root
			) {
		super(bindingComponent, rootView, localFieldCount);
		this.root = root;
	}

}
