/*
 * Holds final references to the liveness page's views. Page code can then reach the detection
 * container, the mask, the tips, the progress bar and the retry and alternative texts without
 * looking views up. A subclass passes every reference to the single constructor after mapping the
 * inflated layout. layoutBottomTip is a binding object for the included tip layout rather than a
 * view, and no binding variable is declared.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.briretia.liveness.LivenessMaskView;

/**
 * Views of the liveness detection page: the container the detection view is put in, its mask, the tips, the
 * detected image and the retry and alternative actions.
 */
public abstract class FragmentLivenessBinding extends ViewDataBinding {
  public final View dashLine;

  public final FrameLayout flLivenessContainer;

  public final ImageView ivDetectedImg;

  public final ImageView ivSuccessIcon;

  /**
   * Wraps the included bottom tip layout. The subclass leaves it null when the layout has no view
   * for it.
   */
  public final LayoutLivenessBottomTipBinding layoutBottomTip;

  public final LivenessMaskView maskView2d;

  public final ProgressBar progressBar;

  public final TextView tvAlternative;

  public final TextView tvDetecting;

  public final TextView tvDetectionTip;

  public final TextView tvLivenessRetry;

  protected FragmentLivenessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dashLine, FrameLayout flLivenessContainer, ImageView ivDetectedImg, ImageView ivSuccessIcon,
      LayoutLivenessBottomTipBinding layoutBottomTip, LivenessMaskView maskView2d, ProgressBar progressBar,
      TextView tvAlternative, TextView tvDetecting, TextView tvDetectionTip, TextView tvLivenessRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashLine = dashLine;
    this.flLivenessContainer = flLivenessContainer;
    this.ivDetectedImg = ivDetectedImg;
    this.ivSuccessIcon = ivSuccessIcon;
    this.layoutBottomTip = layoutBottomTip;
    this.maskView2d = maskView2d;
    this.progressBar = progressBar;
    this.tvAlternative = tvAlternative;
    this.tvDetecting = tvDetecting;
    this.tvDetectionTip = tvDetectionTip;
    this.tvLivenessRetry = tvLivenessRetry;
  }
}
