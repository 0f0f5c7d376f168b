/*
 * Abstract base that keeps the voucher history page's list, refresh layout and toolbar as final
 * fields, along with the view model that a subclass's setViewModel stores.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briretia.core.view.CustomizedToolbar;
import com.briretia.paylater.moudle.promotion.ui.history.VoucherHistoryViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The voucher history page: a toolbar over a pull-to-refresh voucher list, bound to its view model.
 */
public abstract class VoucherHistoryBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final CustomizedToolbar toolbar;

  protected VoucherHistoryViewModel viewModel;

  /**
   * The views arrive already found by the subclass and are stored unchanged; the local field count
   * goes to ViewDataBinding.
   */
  protected VoucherHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, CustomizedToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(VoucherHistoryViewModel viewModel);

  /**
   * Returns the model last stored by setViewModel.
   */
  public VoucherHistoryViewModel getViewModel() {
    return viewModel;
  }
}
