/*
 * Declares the public views, two child bindings and a view model slot for a layout, and leaves
 * binding behavior to subclasses. A subclass resolves the views and passes them to the protected
 * constructor, which stores them in final fields. Callers then hand over a
 * BasePaymentResultViewModel through setViewModel, and its implementation decides how the model
 * reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.briretia.paylater.moudle.payment.result.ui.viewModel.BasePaymentResultViewModel;
import com.briretia.paylater.widget.behavior.CoordinatorRecyclerView;

public abstract class PaymentResultBinding2 extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final FrameLayout frameLayout;
    /**
     * This is the only non-final field; it stays null until something assigns it, and it is
     * protected so that subclasses can do so.
     */
    @Nullable
    protected BasePaymentResultViewModel mViewModel;
    /**
     * LottieAnimationView comes from the Lottie library; only the reference is held here.
     */
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final AppCompatTextView actionText;
    /**
     * headerBlock and infoBlock are child bindings of included layouts rather than views.
     */
    @NonNull
    public final AbstractTextGridBinding headerBlock;
    @NonNull
    public final AtomePlusBindingBase infoBlock;
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final LinearLayoutCompat infoLayout;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final CoordinatorRecyclerView recyclerView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final FrameLayout overlayFrame;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView dateText;

    protected PaymentResultBinding2(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, Button confirmButton, FrameLayout frameLayout, TextView titleView, ImageView iconView, LottieAnimationView animationView, AbstractTextGridBinding headerBlock, LinearLayout detailsLayout, LinearLayoutCompat infoLayout, AtomePlusBindingBase infoBlock, LinearLayout footerLayout, TextView messageView, CoordinatorRecyclerView recyclerView, ImageView imageView, FrameLayout overlayFrame, AppCompatTextView actionText, TextView amountText, TextView dateText, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.confirmButton = confirmButton;
        this.frameLayout = frameLayout;
        this.titleView = titleView;
        this.iconView = iconView;
        this.animationView = animationView;
        this.headerBlock = headerBlock;
        this.detailsLayout = detailsLayout;
        this.infoLayout = infoLayout;
        this.infoBlock = infoBlock;
        this.footerLayout = footerLayout;
        this.messageView = messageView;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.overlayFrame = overlayFrame;
        this.actionText = actionText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
    }

    /**
     * Abstract so that callers can set the model through this base type; the subclass
     * implementation decides whether and how a rebind follows.
     */
    public abstract void setViewModel(@Nullable BasePaymentResultViewModel viewModel);
}
