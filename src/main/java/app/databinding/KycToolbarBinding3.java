/*
 * Holds typed references to a container frame, a KYCToolBar and an icon image view. Subclasses
 * locate the views and hand them to the protected constructor, which stores each in a public final
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.briretia.core.view.KYCToolBar;

public abstract class KycToolbarBinding3
extends ViewDataBinding {
    public final FrameLayout flContainer;
    public final KYCToolBar kycToolbar;
    public final ImageView ivIcon;

    protected KycToolbarBinding3(Object bindingComponent, View root, int localFieldCount, FrameLayout flContainer, KYCToolBar kycToolbar, ImageView ivIcon) {
        super(bindingComponent, root, localFieldCount);
        this.flContainer = flContainer;
        this.kycToolbar = kycToolbar;
        this.ivIcon = ivIcon;
    }
}
