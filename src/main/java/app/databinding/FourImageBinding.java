/*
 * Abstract binding base that exposes four ImageViews as public final fields; a concrete subclass
 * finds the views and passes them, with the root and the observed field count, to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

 public abstract class FourImageBinding extends ViewDataBinding {


 	public final ImageView imageFirst;
 	public final ImageView imageSecond;
 	public final ImageView imageThird;
 	public final ImageView imageFourth;

	 protected FourImageBinding(Object bindingComponent, View root, int localFieldCount
				, ImageView imageFirst
				, ImageView imageSecond
				, ImageView imageThird
				, ImageView imageFourth
			) {
		super(bindingComponent, root, localFieldCount);
		this.imageFirst = imageFirst;
		this.imageSecond = imageSecond;
		this.imageThird = imageThird;
		this.imageFourth = imageFourth;
	}

}
