/*
 * Abstract base that keeps the views of the bills tab page as final fields: the pager, its
 * MagicIndicator tab strip with the indicator line, the title frame and text, a split line, a load
 * placeholder and a Space. loadingLayout is the binding of an included layout, so its views are
 * reached through it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Base of the bills tab layout (fragment_bills_v1): the pager of bill lists, its tab strip and
 * titles, and the included loading-error view. Field names follow the ids BillsFragmentV1 reads.
 */
public abstract class TabPagerBaseBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager viewPager;
    /**
     * A child binding, not a view: its own fields give the error layout's views.
     */
    @NonNull
    public final ErrorStateBinding2 loadingLayout;
    @NonNull
    public final View billContentLoad;
    @NonNull
    public final Space billContentSpace;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final View frameBillIndicatorLine;
    @NonNull
    public final FrameLayout frameBillTitle;
    @NonNull
    public final View splitLineTitle;
    @NonNull
    public final TextView tabBillsTitle;

    /**
     * Arguments are stored in the order given, so a subclass must pass them in exactly this order;
     * several share the type View, and a swap among them would still compile.
     */
    protected TabPagerBaseBinding(Object bindingComponent, View root, int localFieldCount, ViewPager viewPager,
            ErrorStateBinding2 loadingLayout, View billContentLoad, Space billContentSpace,
            MagicIndicator magicIndicator, View frameBillIndicatorLine, FrameLayout frameBillTitle,
            View splitLineTitle, TextView tabBillsTitle) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        this.loadingLayout = loadingLayout;
        this.billContentLoad = billContentLoad;
        this.billContentSpace = billContentSpace;
        this.magicIndicator = magicIndicator;
        this.frameBillIndicatorLine = frameBillIndicatorLine;
        this.frameBillTitle = frameBillTitle;
        this.splitLineTitle = splitLineTitle;
        this.tabBillsTitle = tabBillsTitle;
    }
}
