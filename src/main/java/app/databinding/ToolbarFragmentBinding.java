/*
 * Holds final references to a CustomizedToolbar and a fragment container FrameLayout. Both are set
 * once by the protected constructor after ViewDataBinding receives the component, root and
 * observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.briretia.core.view.CustomizedToolbar;

public abstract class ToolbarFragmentBinding extends androidx.databinding.ViewDataBinding {

  @NonNull public final FrameLayout fragmentContainer;

  @NonNull public final CustomizedToolbar toolbarContainer;

  protected ToolbarFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, CustomizedToolbar toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.toolbarContainer = toolbarContainer;
  }
}
