/*
 * Combines a toolbar with three nested bindings for a header, a content area and a footer. Callers
 * reach the included layouts' views through these fields. The protected constructor stores all
 * four once.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.briretia.core.view.CustomizedToolbar;

import app.ui.binding.ErrorScrollBinding;

public abstract class AbstractToolbarBinding extends ViewDataBinding {

  @NonNull
  public final TrackOrderBinding headerView;

  @NonNull
  public final ContentIconsBinding contentView;

  @NonNull
  public final ErrorScrollBinding footerView;

  @NonNull
  public final CustomizedToolbar toolbar;

  /**
   * Nested bindings are stored as given; this class does not forward lifecycle owners or rebinds
   * to them.
   */
  protected AbstractToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TrackOrderBinding headerView, ContentIconsBinding contentView, ErrorScrollBinding footerView,
      CustomizedToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.contentView = contentView;
    this.footerView = footerView;
    this.toolbar = toolbar;
  }
}
