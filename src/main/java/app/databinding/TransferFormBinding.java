/*
 * Abstract binding base that keeps a transfer form's views as public final fields, including a pay
 * button, layout containers and guidelines, image and text views, a divider, a barrier and a
 * ViewPager2. The constructor forwards the binding component, the inflated root and the observed
 * field count to ViewDataBinding, then stores each view argument unchanged in its field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

 public abstract class TransferFormBinding extends ViewDataBinding {


 	/**
 	 * Stored separately from the rootView argument that the superclass keeps; the two arrive as
 	 * independent arguments, so they need not be the same view.
 	 */
 	public final View root;
 	public final AppCompatButton payButton;
 	public final ConstraintLayout contentLayout;
 	public final ConstraintLayout bottomLayout;
 	public final FrameLayout frameLayout;
 	public final Guideline startGuideline;
 	public final Guideline endGuideline;
 	public final LinearLayout buttonContainer;
 	public final AppCompatImageView imageView;
 	public final AppCompatImageView closeIcon;
 	public final AppCompatImageView clearIcon;
 	public final LinearLayoutCompat infoContainer;
 	public final View divider;
 	public final Barrier barrier;
 	public final AppCompatTextView titleText;
 	public final AppCompatTextView subtitleText;
 	public final AppCompatTextView primaryButtonText;
 	public final AppCompatTextView secondaryButtonText;
 	public final ViewPager2 pager;

	 /**
	  * The argument order must match the order in which a concrete subclass passes the views it
	  * unpacks; no argument is checked for null.
	  */
	 protected TransferFormBinding(Object bindingComponent, View rootView, int localFieldCount
				, View root
				, AppCompatButton payButton
				, ConstraintLayout contentLayout
				, ConstraintLayout bottomLayout
				, FrameLayout frameLayout
				, Guideline startGuideline
				, Guideline endGuideline
				, LinearLayout buttonContainer
				, AppCompatImageView imageView
				, AppCompatImageView closeIcon
				, AppCompatImageView clearIcon
				, LinearLayoutCompat infoContainer
				, View divider
				, Barrier barrier
				, AppCompatTextView titleText
				, AppCompatTextView subtitleText
				, AppCompatTextView primaryButtonText
				, AppCompatTextView secondaryButtonText
				, ViewPager2 pager
			) {
		super(bindingComponent, rootView, localFieldCount);
		this.root = root;
		this.payButton = payButton;
		this.contentLayout = contentLayout;
		this.bottomLayout = bottomLayout;
		this.frameLayout = frameLayout;
		this.startGuideline = startGuideline;
		this.endGuideline = endGuideline;
		this.buttonContainer = buttonContainer;
		this.imageView = imageView;
		this.closeIcon = closeIcon;
		this.clearIcon = clearIcon;
		this.infoContainer = infoContainer;
		this.divider = divider;
		this.barrier = barrier;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.primaryButtonText = primaryButtonText;
		this.secondaryButtonText = secondaryButtonText;
		this.pager = pager;
	}

}
