/*
 * Holds the six views of an image and text row as public final fields set by a subclass: two
 * icons, their two linear containers and two text views.
 */
package app.databinding;

import android.view.View;

public abstract class ImageTextBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Each argument goes to the same-named field; tvClub is typed as AppCompatTextView, while
     * tvReward is a plain TextView.
     */
    protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivIconLeft
        , android.widget.ImageView ivIconRight
        , android.widget.LinearLayout llLeft
        , android.widget.LinearLayout llRight
        , androidx.appcompat.widget.AppCompatTextView tvClub
        , android.widget.TextView tvReward
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.ivIconLeft = ivIconLeft;
        this.ivIconRight = ivIconRight;
        this.llLeft = llLeft;
        this.llRight = llRight;
        this.tvClub = tvClub;
        this.tvReward = tvReward;
    }

    public final android.widget.ImageView ivIconLeft;
    public final android.widget.ImageView ivIconRight;
    public final android.widget.LinearLayout llLeft;
    public final android.widget.LinearLayout llRight;
    public final androidx.appcompat.widget.AppCompatTextView tvClub;
    public final android.widget.TextView tvReward;
}
