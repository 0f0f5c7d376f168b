/*
 * Keeps a frame container, a logo image and a KYCToolBar as public final fields that a subclass
 * fills once through the constructor. localFieldCount is passed straight to ViewDataBinding. The
 * class binds nothing and observes nothing itself.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.briretia.core.view.KYCToolBar;

public abstract class KycToolbarBindingBase extends androidx.databinding.ViewDataBinding {

    // view holders
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final KYCToolBar toolBar;

    protected KycToolbarBindingBase(Object bindingComponent, View root, int localFieldCount
        , FrameLayout frameContainer
        , ImageView ivLogo
        , KYCToolBar toolBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.frameContainer = frameContainer;
        this.ivLogo = ivLogo;
        this.toolBar = toolBar;
    }
}
