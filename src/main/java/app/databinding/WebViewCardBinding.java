/*
 * Abstract holder for a card layout's views: three TextViews, an ImageView, an AppCompatImageView
 * and a StyleWebView, each set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.briretia.paylater.moudle.stylewebview.StyleWebView;

public abstract class WebViewCardBinding extends ViewDataBinding {
  public final TextView atomeText;

  public final TextView btnUsed;

  public final ImageView caction;

  public final AppCompatImageView tag;

  public final TextView title;

  public final StyleWebView webView;

  /**
   * Arguments are positional and three share the TextView type, so their order must match the
   * casts in WebViewCardBindingImpl.
   */
  protected WebViewCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView atomeText, TextView btnUsed, ImageView caction, AppCompatImageView tag,
      TextView title, StyleWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atomeText = atomeText;
    this.btnUsed = btnUsed;
    this.caction = caction;
    this.tag = tag;
    this.title = title;
    this.webView = webView;
  }
}
