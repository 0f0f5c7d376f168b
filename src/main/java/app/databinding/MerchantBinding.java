/*
 * Holds the views of a merchant page as final fields. These include a header with avatar, badge
 * and links, a refreshable list, a bottom bar and divider views. Two nested bindings, for a footer
 * item and a skeleton placeholder, are held as well. A subclass finds the views and passes them
 * once through the protected constructor; nothing here binds data.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briretia.paylater.widget.EmptyRefreshHeader;
import com.briretia.paylater.widget.MerchantBottomBar;
import com.google.android.material.internal.BaselineLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MerchantBinding extends ViewDataBinding {

    public final ImageFilterView avatarFilter;

    public final MerchantBottomBar bottomBar;

    public final BaselineLayout content;

    public final View divider1;

    public final View divider2;

    public final View divider3;

    public final View divider4;

    /**
     * This is a nested binding rather than a view, so the footer's own views are reached through
     * it.
     */
    public final PromotionItemBindingBase footer;

    public final BaselineLayout headerLeft;

    public final TextView headerRight;

    /**
     * A constraint Group: setting its visibility changes all the views it references together.
     */
    public final Group header_menu;

    public final RecyclerView list;

    public final EmptyRefreshHeader refreshHeader;

    public final SmartRefreshLayout refreshLayout;

    /**
     * Also a nested binding, giving access to the skeleton layout's views.
     */
    public final SkeletonBinding skeleton;

    public final ConstraintLayout topLayout;

    public final ImageView tvAbout;

    public final ImageFilterView tvBadge;

    public final TextView tvWebsite;

    /**
     * The parameter order groups views by type and differs from the field order, so a subclass
     * must pass each view in this order.
     */
    protected MerchantBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BaselineLayout content, BaselineLayout headerLeft,
        ConstraintLayout topLayout, Group header_menu, ImageFilterView avatarFilter,
        ImageFilterView tvBadge, ImageView tvAbout, PromotionItemBindingBase footer,
        SkeletonBinding skeleton, MerchantBottomBar bottomBar, RecyclerView list,
        EmptyRefreshHeader refreshHeader, SmartRefreshLayout refreshLayout, TextView headerRight,
        TextView tvWebsite, View divider1, View divider2, View divider3, View divider4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.headerLeft = headerLeft;
        this.headerRight = headerRight;
        this.topLayout = topLayout;
        this.header_menu = header_menu;
        this.avatarFilter = avatarFilter;
        this.tvBadge = tvBadge;
        this.tvAbout = tvAbout;
        this.footer = footer;
        this.skeleton = skeleton;
        this.bottomBar = bottomBar;
        this.list = list;
        this.refreshHeader = refreshHeader;
        this.refreshLayout = refreshLayout;
        this.tvWebsite = tvWebsite;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
    }
}
