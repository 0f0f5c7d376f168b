package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.briretia.core.view.KYCToolBar;

/**
 * Views of the liveness page: the logo, the toolbar and the container the guide and liveness fragments go in.
 */
public abstract class ActivityLivenessBinding extends ViewDataBinding {
  public final FrameLayout fragmentContainer;

  public final KYCToolBar toolBar;

  public final ImageView topLogo;

  protected ActivityLivenessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, KYCToolBar toolBar, ImageView topLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.toolBar = toolBar;
    this.topLogo = topLogo;
  }
}
