/*
 * Declares typed view references for a message detail screen (a toolbar and a scrolling area with
 * title, time, line, body and action views) plus a bindable MessagesViewModel slot. A subclass
 * locates the views, passes them in and implements setViewModel to store the model.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.briretia.core.view.CustomizedToolbar;
import com.briretia.paylater.moudle.me.message.MessagesViewModel;

public abstract class MessageDetailBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView actionView;
    @NonNull
    public final AppCompatTextView bodyView;
    @NonNull
    public final View lineView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final AppCompatTextView timeView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final CustomizedToolbar toolbar;
    /**
     * Null until setViewModel stores a model; only subclasses and this package can write it
     * directly.
     */
    @Bindable
    protected MessagesViewModel viewModel;

    /**
     * Body, time and action are all AppCompatTextViews, so callers must keep this exact order;
     * mixing them compiles but fills the wrong fields.
     */
    protected MessageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextView titleView, AppCompatTextView bodyView, View lineView, ScrollView scrollView,
                                   AppCompatTextView timeView, AppCompatTextView actionView, CustomizedToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.bodyView = bodyView;
        this.lineView = lineView;
        this.scrollView = scrollView;
        this.timeView = timeView;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable MessagesViewModel viewModel);
}
