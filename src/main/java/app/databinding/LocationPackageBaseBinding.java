/*
 * Abstract holder for a text view and two image views. A subclass finds the views, and the
 * constructor stores them in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LocationPackageBaseBinding extends ViewDataBinding {
  public final TextView tvContent;

  public final ImageView ivLocation;

  public final ImageView ivPackage;

  protected LocationPackageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, ImageView ivLocation, ImageView ivPackage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.ivLocation = ivLocation;
    this.ivPackage = ivPackage;
  }
}
