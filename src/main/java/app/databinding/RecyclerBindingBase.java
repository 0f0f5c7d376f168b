/*
 * Keeps a ConstraintLayout, an icon, a RelativeLayout, a RecyclerView, a prompt text and a divider
 * as public final fields, each set once by a subclass through the constructor. Nothing is bound or
 * observed here. localFieldCount goes straight to ViewDataBinding, which uses it to size its table
 * of observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase extends androidx.databinding.ViewDataBinding {

    // view holders
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView promptText;
    @NonNull
    public final View divider;

    protected RecyclerBindingBase(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout
        , ImageView iconView
        , RelativeLayout contentLayout
        , RecyclerView listView
        , TextView promptText
        , View divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.promptText = promptText;
        this.divider = divider;
    }
}
