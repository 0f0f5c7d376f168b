/*
 * Holds final references to a title text view, an icon and a NestedScrollView, set once by a
 * subclass constructor. It adds no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollContentBinding extends ViewDataBinding {

	@NonNull
	public final ImageView icon;

	@NonNull
	public final NestedScrollView scrollContent;

	@NonNull
	public final TextView titleText;

	/**
	 * Subclasses pass the title, then the icon, then the scroll view, in that order.
	 */
	protected ScrollContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
			TextView titleText, ImageView icon, NestedScrollView scrollContent) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleText = titleText;
		this.icon = icon;
		this.scrollContent = scrollContent;
	}
}
