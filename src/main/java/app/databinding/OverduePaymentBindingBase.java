/*
 * Holds the overdue payment screen's views as public final fields, set once by the constructor,
 * including the included payment method binding. It also holds the view model reference, which the
 * subclass's setVariable() fills. The constructor passes the local field count to ViewDataBinding
 * before assigning the fields.
 */
package app.databinding;

public abstract class OverduePaymentBindingBase extends androidx.databinding.ViewDataBinding {

  public final com.briretia.paylater.moudle.payment.widget.AnnouncementView announcementView;
  /**
   * This is the only view the subclass writes: executeBindings() sets its enabled state from
   * payAllowed.
   */
  public final android.widget.Button actionButton;
  public final androidx.constraintlayout.widget.ConstraintLayout clHeader;
  /**
   * Filled from slot 5, the view whose id is container.
   */
  public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
  public final android.view.View divider;
  public final android.widget.FrameLayout llBottomBar;
  public final android.widget.LinearLayout llOrderDetail;
  /**
   * A nested binding, not a view. The subclass invalidates it, executes it and checks it for
   * pending work together with itself.
   */
  public final app.databinding.AbstractProfileBinding paymentMethodLayout;
  public final androidx.core.widget.NestedScrollView scrollView;
  public final com.briretia.core.view.CustomizedToolbar toolbarContainer;
  public final android.widget.TextView tvTitle;
  public final android.widget.TextView tvTotalDueAmount;
  /**
   * It is not assigned here. OverduePaymentBinding.executeBindings() reads it and leaves the action button
   * disabled while it is null.
   */
  protected com.briretia.paylater.moudle.payment.overdue.ui.viewModel.OverduePaymentViewModel viewModel;

  protected OverduePaymentBindingBase(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , com.briretia.paylater.moudle.payment.widget.AnnouncementView announcementView, android.widget.Button actionButton, androidx.constraintlayout.widget.ConstraintLayout clHeader,
    androidx.constraintlayout.widget.ConstraintLayout containerLayout, android.view.View divider, android.widget.FrameLayout llBottomBar,
    android.widget.LinearLayout llOrderDetail, app.databinding.AbstractProfileBinding paymentMethodLayout, androidx.core.widget.NestedScrollView scrollView,
    com.briretia.core.view.CustomizedToolbar toolbarContainer, android.widget.TextView tvTitle, android.widget.TextView tvTotalDueAmount) {
    // The subclass passes 2 here: one slot for the include and one for the payAllowed LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.announcementView = announcementView;
    this.actionButton = actionButton;
    this.clHeader = clHeader;
    this.containerLayout = containerLayout;
    this.divider = divider;
    this.llBottomBar = llBottomBar;
    this.llOrderDetail = llOrderDetail;
    this.paymentMethodLayout = paymentMethodLayout;
    this.scrollView = scrollView;
    this.toolbarContainer = toolbarContainer;
    this.tvTitle = tvTitle;
    this.tvTotalDueAmount = tvTotalDueAmount;
  }
}
