/*
 * Exposes a dialog's views, including a Lottie animation view and a customized toolbar, as final
 * fields. A subclass finds the views and passes them to the protected constructor. The constructor
 * forwards the component, root and local field count to ViewDataBinding, then stores each view
 * unchanged, in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.briretia.core.view.CustomizedToolbar;

public abstract class LottieDialogBinding extends ViewDataBinding {
    public final Button closeButton;
    public final LottieAnimationView lottieView;
    public final CustomizedToolbar toolbar;
    public final TextView titleText;
    public final TextView messageText;

    protected LottieDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button closeButton,
                                  LottieAnimationView lottieView, CustomizedToolbar toolbar, TextView titleText,
                                  TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.lottieView = lottieView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
