/*
 * Abstract holder for a Lottie loading screen: a button, a container, an AACField and a Lottie
 * animation view. A subclass supplies the views, and the constructor keeps them in public final
 * fields for callers.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.briretia.moudle.credit.ui.AACField;

public abstract class LottieLoadBaseBinding extends ViewDataBinding {
  public final Button btnLoadLottie;

  public final ConstraintLayout container;

  public final AACField etLottieResUrl;

  public final LottieAnimationView lottieAnimationView;

  protected LottieLoadBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLoadLottie, ConstraintLayout container, AACField etLottieResUrl,
      LottieAnimationView lottieAnimationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLoadLottie = btnLoadLottie;
    this.container = container;
    this.etLottieResUrl = etLottieResUrl;
    this.lottieAnimationView = lottieAnimationView;
  }
}
