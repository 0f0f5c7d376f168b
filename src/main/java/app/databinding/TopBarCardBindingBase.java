/*
 * Exposes the six card views as public final fields, set once by the constructor after
 * ViewDataBinding has been given the component, root and local field count. The root view is kept
 * by TopBarCardBinding instead.
 */
package app.databinding;

public abstract class TopBarCardBindingBase extends androidx.databinding.ViewDataBinding {

  public final android.widget.Button btnUseNow;
  public final android.widget.ImageView ivIcon;
  public final android.widget.TextView tvContent;
  public final android.widget.TextView tvTitle;
  /**
   * viewLine1 and viewTopBar are typed as plain View, no more narrowly.
   */
  public final android.view.View viewLine1;
  public final android.view.View viewTopBar;

  protected TopBarCardBindingBase(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.Button btnUseNow, android.widget.ImageView ivIcon, android.widget.TextView tvContent,
    android.widget.TextView tvTitle, android.view.View viewLine1, android.view.View viewTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUseNow = btnUseNow;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewLine1 = viewLine1;
    this.viewTopBar = viewTopBar;
  }

}
