/*
 * Holds references to the views of an info panel layout: a container, an icon, a divider and seven
 * text views. A subclass constructor passes these in, and they are stored in final fields with no
 * further logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InfoPanelBinding extends ViewDataBinding {

	@NonNull
	public final LinearLayout container;

	@NonNull
	public final View divider;

	@NonNull
	public final ImageView icon;

	@NonNull
	public final TextView infoText1;

	@NonNull
	public final TextView infoText2;

	@NonNull
	public final TextView infoText3;

	@NonNull
	public final TextView infoText4;

	@NonNull
	public final TextView infoText5;

	@NonNull
	public final TextView infoText6;

	@NonNull
	public final TextView infoText7;

	/**
	 * The parameter order differs from the field order. Subclasses must pass the icon, then the
	 * container, then the divider, then the seven text views. _localFieldCount goes to
	 * ViewDataBinding as the number of observable local fields.
	 */
	protected InfoPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ImageView icon, LinearLayout container, View divider, TextView infoText1,
			TextView infoText2, TextView infoText3, TextView infoText4, TextView infoText5,
			TextView infoText6, TextView infoText7) {
		super(_bindingComponent, _root, _localFieldCount);
		this.icon = icon;
		this.container = container;
		this.divider = divider;
		this.infoText1 = infoText1;
		this.infoText2 = infoText2;
		this.infoText3 = infoText3;
		this.infoText4 = infoText4;
		this.infoText5 = infoText5;
		this.infoText6 = infoText6;
		this.infoText7 = infoText7;
	}
}
