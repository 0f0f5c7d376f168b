/*
 * Gives typed access to a message screen's views: a toolbar, an included ErrorScrollBinding, a
 * SmartRefreshLayout with a RecyclerView, and a result layout with a Lottie view. It also holds a
 * slot for the MessagesViewModel, which subclasses fill through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.briretia.core.view.CustomizedToolbar;
import com.briretia.paylater.moudle.me.message.MessagesViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.binding.ErrorScrollBinding;

public abstract class MessagesBinding extends ViewDataBinding {

    /**
     * Starts null, and only a subclass's setViewModel assigns it.
     */
    protected MessagesViewModel viewModel;

    /**
     * This is a nested binding object rather than a view, so its own views are reached through it.
     */
    public final ErrorScrollBinding includedToolbar;

    public final LottieAnimationView lottieView;

    public final RelativeLayout resultLayout;

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    public final CustomizedToolbar toolbar;

    protected MessagesBinding(
            Object bindingComponent, View root, int localFieldCount, ErrorScrollBinding includedToolbar, LottieAnimationView lottieView, RelativeLayout resultLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, CustomizedToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.includedToolbar = includedToolbar;
        this.lottieView = lottieView;
        this.resultLayout = resultLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(MessagesViewModel ViewModel);
}
