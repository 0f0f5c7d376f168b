/*
 * Holds a toolbar's back button, icon, toolbar view, subtitle and title as public final fields for
 * a subclass to fill. The subclass passes the views and the local field count in one constructor
 * call, and the fields cannot change afterwards.
 */
package app.databinding;

public abstract class ToolbarBindingBase extends androidx.databinding.ViewDataBinding {

  public final androidx.appcompat.widget.AppCompatButton btnBack;
  public final androidx.appcompat.widget.AppCompatImageView ivIcon;
  public final com.briretia.core.view.CustomizedToolbar toolbar;
  public final androidx.appcompat.widget.AppCompatTextView tvSubtitle;
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  protected ToolbarBindingBase(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , androidx.appcompat.widget.AppCompatButton btnBack, androidx.appcompat.widget.AppCompatImageView ivIcon,
    com.briretia.core.view.CustomizedToolbar toolbar, androidx.appcompat.widget.AppCompatTextView tvSubtitle,
    androidx.appcompat.widget.AppCompatTextView tvTitle) {
    // ViewDataBinding receives the component, root and local field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.ivIcon = ivIcon;
    this.toolbar = toolbar;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

}
