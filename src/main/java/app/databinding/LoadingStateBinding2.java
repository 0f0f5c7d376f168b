/*
 * Holds references to a Lottie animation view, a text view, a button and a NestedScrollView from
 * one layout, each assigned once through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LoadingStateBinding2 extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final Button tvRetry;

  @NonNull
  public final NestedScrollView vgProgress;

  protected LoadingStateBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull LottieAnimationView loadingView, @NonNull TextView tvContent,
      @NonNull Button tvRetry, @NonNull NestedScrollView vgProgress) {
    // The superclass is set up with the binding component, root and observable-field count before
    // the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.tvContent = tvContent;
    this.tvRetry = tvRetry;
    this.vgProgress = vgProgress;
  }
}
