/*
 * Base binding for a tabbed screen. It keeps a ViewPager, a MagicIndicator, a Space, a
 * FrameLayout, a TextView, three plain views and a nested TabHeaderBinding as public final fields.
 * The constructor only stores what a subclass passes in, with no variables or binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class TabPagerBinding extends ViewDataBinding {
    public final ViewPager viewPager;
    /**
     * A binding for an included layout rather than a view, so the header's own views are reached
     * through this object.
     */
    public final TabHeaderBinding tabHeader;
    public final View firstView;
    public final Space space;
    public final MagicIndicator magicIndicator;
    public final View secondView;
    public final FrameLayout frameLayout;
    public final View thirdView;
    public final TextView textView;

    protected TabPagerBinding(Object bindingComponent, View root, int localFieldCount, ViewPager viewPager,
            TabHeaderBinding tabHeader, View firstView, Space space, MagicIndicator magicIndicator, View secondView,
            FrameLayout frameLayout, View thirdView, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        this.tabHeader = tabHeader;
        this.firstView = firstView;
        this.space = space;
        this.magicIndicator = magicIndicator;
        this.secondView = secondView;
        this.frameLayout = frameLayout;
        this.thirdView = thirdView;
        this.textView = textView;
    }
}
