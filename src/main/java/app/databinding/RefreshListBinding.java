/*
 * Exposes a list screen's views: a CustomizedToolbar, a SmartRefreshLayout, a RecyclerView and an
 * included layout's ErrorScrollBinding. All are final and set once by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ErrorScrollBinding;

import com.briretia.core.view.CustomizedToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {
  /**
   * Holds an included layout's ErrorScrollBinding, not a toolbar view. The toolbar view is the
   * separate toolbar field.
   */
  @NonNull public final ErrorScrollBinding includedToolbar;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final SmartRefreshLayout refreshLayout;

  @NonNull public final CustomizedToolbar toolbar;

  /**
   * The arguments follow the field order includedToolbar, recyclerView, refreshLayout, toolbar,
   * and each is stored as passed.
   */
  protected RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorScrollBinding includedToolbar, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, CustomizedToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedToolbar = includedToolbar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }
}
