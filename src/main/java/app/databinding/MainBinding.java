/*
 * Abstract base for a binding of the application display-info screen. It holds the already-found
 * views as final fields and a view model whose setter a subclass supplies. The basic-info and
 * card-payment rows each have a title, a description, an icon and a check image, and the toolbar,
 * the get-ready button and the zero-interest texts complete the set.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.briretia.core.view.CustomizedToolbar;
import com.briretia.paylater.moudle.main.ui.viewModel.MainViewModel;

/**
 * Views of activity_application_display_info plus a view model (MainFragmentBinding binds them).
 */
public abstract class MainBinding extends ViewDataBinding {
  public final ImageView basicInfoCheck;

  public final AppCompatTextView basicInfoDes;

  public final ImageView basicInfoIcon;

  public final AppCompatTextView basicInfoTitle;

  public final ImageView cardPaymentCheck;

  public final AppCompatTextView cardPaymentDes;

  public final ImageView cardPaymentIcon;

  public final AppCompatTextView cardPaymentTitle;

  public final Button getMeReady;

  public final ImageView line;

  public final CustomizedToolbar toolbarContainer;

  public final AppCompatTextView zeroInterest;

  public final AppCompatTextView zeroInterestExplain;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel.
   */
  protected MainViewModel viewModel;

  /**
   * The subclass finds each view and passes it in, and every argument is stored as is. The local
   * field count goes to ViewDataBinding for the observables the subclass will watch.
   */
  protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView basicInfoCheck, AppCompatTextView basicInfoDes, ImageView basicInfoIcon,
      AppCompatTextView basicInfoTitle, ImageView cardPaymentCheck, AppCompatTextView cardPaymentDes,
      ImageView cardPaymentIcon, AppCompatTextView cardPaymentTitle, Button getMeReady,
      ImageView line, CustomizedToolbar toolbarContainer, AppCompatTextView zeroInterest,
      AppCompatTextView zeroInterestExplain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basicInfoCheck = basicInfoCheck;
    this.basicInfoDes = basicInfoDes;
    this.basicInfoIcon = basicInfoIcon;
    this.basicInfoTitle = basicInfoTitle;
    this.cardPaymentCheck = cardPaymentCheck;
    this.cardPaymentDes = cardPaymentDes;
    this.cardPaymentIcon = cardPaymentIcon;
    this.cardPaymentTitle = cardPaymentTitle;
    this.getMeReady = getMeReady;
    this.line = line;
    this.toolbarContainer = toolbarContainer;
    this.zeroInterest = zeroInterest;
    this.zeroInterestExplain = zeroInterestExplain;
  }

  public MainViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Each subclass decides how storing the model affects its views.
   */
  public abstract void setViewModel(MainViewModel viewModel);
}
