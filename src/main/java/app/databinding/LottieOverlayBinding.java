/*
 * Holds typed references to a container frame, an icon image view, a LottieAnimationView and a
 * relative layout. A subclass finds these views and passes them to the protected constructor,
 * which stores each in a public final field once the base binding is initialised.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieOverlayBinding extends ViewDataBinding {
    public final FrameLayout flContainer;
    public final ImageView ivIcon;
    public final LottieAnimationView lottieView;
    public final RelativeLayout relativeLayout;

    protected LottieOverlayBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout flContainer, ImageView ivIcon, LottieAnimationView lottieView, RelativeLayout relativeLayout) {
        super(bindingComponent, root, localFieldCount);
        this.flContainer = flContainer;
        this.ivIcon = ivIcon;
        this.lottieView = lottieView;
        this.relativeLayout = relativeLayout;
    }
}
