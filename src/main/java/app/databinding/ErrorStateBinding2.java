/*
 * Holds typed references to an error-state layout: a retry button, a Lottie animation view, and
 * content and title texts. Subclasses locate the views and pass them to the protected constructor,
 * which stores each in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ErrorStateBinding2 extends ViewDataBinding {
    public final Button btRetry;
    public final LottieAnimationView ivError;
    public final TextView tvContent;
    public final TextView tvTitle;

    protected ErrorStateBinding2(Object bindingComponent, View root, int localFieldCount, Button btRetry, LottieAnimationView ivError, TextView tvContent, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btRetry = btRetry;
        this.ivError = ivError;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
}
