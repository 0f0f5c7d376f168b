/*
 * Holds the views of a screen for retrieving information. These are a toolbar, a top image, a
 * fill-in button, a manual entry option split by two lines and a label, and a trust mark. A
 * subclass passes them once through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.briretia.core.view.CustomizedToolbar;

public abstract class RetrieveInfoBaseBinding extends ViewDataBinding {

    public final View bgLineLeft;

    public final View bgLineRight;

    public final AppCompatTextView des2;

    public final ImageButton fillInButton;

    public final AppCompatTextView fillInManually;

    public final AppCompatImageView ivTrustMark;

    public final AppCompatTextView manualButton;

    public final AppCompatTextView orLabel;

    public final CustomizedToolbar toolbar;

    public final ImageView topImg;

    /**
     * The description view is passed as _des2 and stored in des2. The argument order here is the
     * one subclasses must follow.
     */
    protected RetrieveInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View bgLineLeft, View bgLineRight, AppCompatTextView _des2, ImageButton fillInButton,
        AppCompatTextView fillInManually, AppCompatImageView ivTrustMark,
        AppCompatTextView manualButton, AppCompatTextView orLabel, CustomizedToolbar toolbar,
        ImageView topImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgLineLeft = bgLineLeft;
        this.bgLineRight = bgLineRight;
        this.des2 = _des2;
        this.fillInButton = fillInButton;
        this.fillInManually = fillInManually;
        this.ivTrustMark = ivTrustMark;
        this.manualButton = manualButton;
        this.orLabel = orLabel;
        this.toolbar = toolbar;
        this.topImg = topImg;
    }
}
