package app.databinding.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * The list and pull-to-refresh binding adapters that the layouts' bindings call: items go to the list's
 * adapter, flags and actions to its SmartRefreshLayout. Several names stand for one adapter, as the
 * bindings call them.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** Hands the items to the list's adapter; null empties it. */
    @SuppressWarnings("unchecked")
    public static void setItems(RecyclerView view, List<?> items) {
        RecyclerView.Adapter<?> adapter = view.getAdapter();
        if (adapter instanceof BaseQuickAdapter) {
            ((BaseQuickAdapter<Object, ?>) adapter).setList((List<Object>) items);
        }
    }

    public static void bindItems(RecyclerView view, List<?> items) {
        setItems(view, items);
    }

    public static void setEnableRefresh(SmartRefreshLayout layout, boolean enabled) {
        layout.setEnableRefresh(enabled);
    }

    public static void setRefreshEnabled(SmartRefreshLayout layout, boolean enabled) {
        layout.setEnableRefresh(enabled);
    }

    public static void bindEnableLoadMore(SmartRefreshLayout layout, boolean enabled) {
        layout.setEnableLoadMore(enabled);
    }

    /** The view models set the value true once a load is over, which ends the refresh; false (as at the start) begins one. */
    public static void setRefreshing(SmartRefreshLayout layout, boolean refreshing) {
        if (refreshing) {
            layout.finishRefresh();
        } else {
            layout.autoRefresh();
        }
    }

    public static void setRefreshState(SmartRefreshLayout layout, boolean refreshing) {
        setRefreshing(layout, refreshing);
    }

    public static void bindRefreshing(SmartRefreshLayout layout, boolean refreshing) {
        setRefreshing(layout, refreshing);
    }

    /** Ends the load-more animation once loading more is over (null: nothing known yet). */
    public static void bindLoadingMore(SmartRefreshLayout layout, Boolean loadingMore) {
        if (loadingMore != null && !loadingMore) {
            layout.finishLoadMore();
        }
    }

    public static void setLoadMoreState(SmartRefreshLayout layout, boolean finished) {
        if (finished) {
            layout.finishLoadMore();
        }
    }

    /** Once the last page is in, the footer shows that there is no more. */
    public static void bindLoadMoreDone(SmartRefreshLayout layout, boolean done) {
        if (done) {
            layout.finishLoadMoreWithNoMoreData();
        }
    }

    public static void setLoadMoreFailed(SmartRefreshLayout layout, boolean failed) {
        if (failed) {
            layout.finishLoadMore(false);
        }
    }

    /** Runs the action on each pull to refresh. */
    public static void setOnRefresh(SmartRefreshLayout layout, Function0<?> action) {
        layout.setOnRefreshListener(action == null ? null : refreshLayout -> action.invoke());
    }

    public static void setOnRefreshAction(SmartRefreshLayout layout, Function0<?> action) {
        setOnRefresh(layout, action);
    }

    public static void setOnRefreshListener(SmartRefreshLayout layout, Function0<?> action) {
        setOnRefresh(layout, action);
    }

    public static void bindRefreshAction(SmartRefreshLayout layout, Function0<?> action) {
        setOnRefresh(layout, action);
    }

    /** Runs the action each time the list asks for more. */
    public static void setOnLoadMore(SmartRefreshLayout layout, Function0<?> action) {
        layout.setOnLoadMoreListener(action == null ? null : refreshLayout -> action.invoke());
    }

    public static void setOnLoadMoreListener(SmartRefreshLayout layout, Function0<?> action) {
        setOnLoadMore(layout, action);
    }

    public static void bindLoadMoreAction(SmartRefreshLayout layout, Function0<?> action) {
        setOnLoadMore(layout, action);
    }
}
