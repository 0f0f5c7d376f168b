/*
 * Abstract base binding that exposes a scrollable form layout's views as public final fields: a
 * barrier, buttons, constraint layouts, a scroll view, two cards, three frames, dividers, a
 * guideline, six icons, two progress bars, three text views and plain views. The constructor only
 * stores what a concrete subclass passes in, after the superclass has received the binding
 * component, the root view and the count of observed fields. headerBinding and footerBinding are
 * bindings of included layouts rather than views, so the views inside them are reached through
 * those objects.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.briretia.core.widget.VisibleObserveableImageButton;

 public abstract class ScrollFormBinding extends ViewDataBinding {


 	public final Barrier barrier;
 	public final Button submitButton;
 	public final ImageButton backButton;
 	public final ImageButton closeButton;
 	public final ConstraintLayout cardLayout;
 	public final ConstraintLayout contentLayout;
 	public final ConstraintLayout bottomLayout;
 	public final ScrollView scrollView;
 	public final CardView cardView;
 	public final CardView cardViewSecondary;
 	public final View dividerTop;
 	public final FrameLayout frameTop;
 	public final FrameLayout frameMiddle;
 	public final FrameLayout frameBottom;
 	public final View dividerBottom;
 	public final View dividerMiddle;
 	public final Guideline guideline;
 	public final VisibleObserveableImageButton helpButton;
 	public final ImageView iconOne;
 	public final ImageView iconTwo;
 	public final ImageView iconThree;
 	public final ImageView iconFour;
 	public final ImageView iconFive;
 	public final ImageView iconSix;
 	/**
 	 * Held as a nested binding object rather than a view; callers reach the included layout's
 	 * views through its own fields.
 	 */
 	public final ErrorBinding headerBinding;
 	public final IconLabelBinding footerBinding;
 	public final ProgressBar progressBar;
 	public final ProgressBar loadingBar;
 	public final TextView titleText;
 	public final TextView subtitleText;
 	public final TextView errorText;
 	public final View overlay;
 	public final View spacer;

	 /**
	  * Each argument is stored as given, without null checks, in the same order as the fields; a
	  * subclass must pass its views in exactly this parameter order.
	  */
	 protected ScrollFormBinding(Object bindingComponent, View root, int localFieldCount
				, Barrier barrier
				, Button submitButton
				, ImageButton backButton
				, ImageButton closeButton
				, ConstraintLayout cardLayout
				, ConstraintLayout contentLayout
				, ConstraintLayout bottomLayout
				, ScrollView scrollView
				, CardView cardView
				, CardView cardViewSecondary
				, View dividerTop
				, FrameLayout frameTop
				, FrameLayout frameMiddle
				, FrameLayout frameBottom
				, View dividerBottom
				, View dividerMiddle
				, Guideline guideline
				, VisibleObserveableImageButton helpButton
				, ImageView iconOne
				, ImageView iconTwo
				, ImageView iconThree
				, ImageView iconFour
				, ImageView iconFive
				, ImageView iconSix
				, ErrorBinding headerBinding
				, IconLabelBinding footerBinding
				, ProgressBar progressBar
				, ProgressBar loadingBar
				, TextView titleText
				, TextView subtitleText
				, TextView errorText
				, View overlay
				, View spacer
			) {
		// The superclass receives only the component, the root and localFieldCount, which sets how
		// many observable fields a subclass may register.
		super(bindingComponent, root, localFieldCount);
		this.barrier = barrier;
		this.submitButton = submitButton;
		this.backButton = backButton;
		this.closeButton = closeButton;
		this.cardLayout = cardLayout;
		this.contentLayout = contentLayout;
		this.bottomLayout = bottomLayout;
		this.scrollView = scrollView;
		this.cardView = cardView;
		this.cardViewSecondary = cardViewSecondary;
		this.dividerTop = dividerTop;
		this.frameTop = frameTop;
		this.frameMiddle = frameMiddle;
		this.frameBottom = frameBottom;
		this.dividerBottom = dividerBottom;
		this.dividerMiddle = dividerMiddle;
		this.guideline = guideline;
		this.helpButton = helpButton;
		this.iconOne = iconOne;
		this.iconTwo = iconTwo;
		this.iconThree = iconThree;
		this.iconFour = iconFour;
		this.iconFive = iconFive;
		this.iconSix = iconSix;
		this.headerBinding = headerBinding;
		this.footerBinding = footerBinding;
		this.progressBar = progressBar;
		this.loadingBar = loadingBar;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.errorText = errorText;
		this.overlay = overlay;
		this.spacer = spacer;
	}

}
