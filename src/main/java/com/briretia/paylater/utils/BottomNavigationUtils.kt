/*
 * Builds and restyles the tabs of a Material BottomNavigationView from a shared ResourceTheme,
 * falling back to bundled raw animations and drawables when the theme gives no file path.
 * applyTheme replaces the content of each item it finds with an inflated layout and draws the
 * first item as selected. refreshItemsForSelection then repaints the items as the selection
 * changes, and setItemSlidingOver swaps one item between its tab icon and a rocket animation.
 * Per-item state is kept in the view tag R.id.tag_tab_sliding_over, which applyTheme resets and
 * the others read, so applyTheme must run first, and setCurrentTheme before it.
 */
package com.briretia.paylater.utils

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.WindowCompat
import app.image.loadAnimation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.briretia.commonbiz.R
import com.briretia.core.utils.CropOverHeightTransformation
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.dp
import com.briretia.core.utils.hide
import com.briretia.core.utils.screenWidth
import com.briretia.core.utils.setVisible
import com.briretia.core.utils.show
import com.briretia.paylater.moudle.main.ui.MainTabRegistry
import com.briretia.paylater.theme.ResourceTheme
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File

/** A tab-bar style's title colours, selected and not. */
private data class BannerAdapter2(val selectedColor: Int, val unselectedColor: Int)

/**
 * Keys must match tabBar.style. Callers fall back to "DARK" when the style is null or any other
 * string.
 */
private val styleColors = mapOf(
    "LIGHT" to BannerAdapter2(
        ViewUtils.getColor(R.color.white),
        ViewUtils.getColor(R.color.white_p50)
    ),
    "DARK" to BannerAdapter2(
        ViewUtils.getColor(R.color.text_dark_black),
        ViewUtils.getColor(R.color.text_bright_light_gray)
    )
)

/**
 * Every styling function reads this theme at call time rather than keeping a copy, so
 * setCurrentTheme alone repaints nothing until applyTheme or a refresh runs again. A null theme
 * makes every lookup fall back to the DARK colours and the bundled resources.
 */
private var currentTheme: ResourceTheme? = null

/**
 * Searches the menu view for a child whose view id equals the menu item id, and returns null when
 * no such view exists or it is not a BottomNavigationItemView.
 */
fun getItemView(bottomNavigationView: BottomNavigationView, itemId: Int): BottomNavigationItemView? {
    val menuView = bottomNavigationView.getBottomMenuView()
    return menuView.findViewById<View>(itemId) as? BottomNavigationItemView
}

/**
 * Assumes the menu view is child 0 of the navigation view; any other first child makes the cast
 * throw ClassCastException.
 */
fun BottomNavigationView.getBottomMenuView(): BottomNavigationMenuView {
    return getChildAt(0) as BottomNavigationMenuView
}

fun setCurrentTheme(theme: ResourceTheme?) {
    currentTheme = theme
}

fun getCurrentTheme(): ResourceTheme? {
    return currentTheme
}

/**
 * A non-empty path is tried first. The raw resource is used when the path is null or empty, or
 * when the file-based creation yields null, so a null path with R.raw.anim_tab_rocket always
 * builds the bundled rocket animation.
 */
fun createTabLottieDrawable(context: Context, lottiePath: String?, defaultRawResId: Int): LottieDrawable {
    val lottieDrawable = if (!lottiePath.isNullOrEmpty()) {
        ViewUtils.createLottieDrawableFromFile(lottiePath)
    } else null
    return lottieDrawable ?: ViewUtils.createLottieDrawable(context, defaultRawResId)
}

/**
 * Get tab animation path
 * @param itemId Tab ID
 * @return Pair<String?, Int> where first is path, second is default raw resource ID
 */
private fun getTabAnimation(itemId: Int): Pair<String?, Int> {
    // For the four tab ids the path stays null when the theme or its entry is missing. Any other
    // id returns 0 as the resource, so callers get no usable fallback.
    var path: String? = null
    val defaultRawResId = when (itemId) {
        R.id.tab_home_id -> {
            path = getCurrentTheme()?.tabBar?.tabs?.home?.selected
            R.raw.anim_tab_home_selected
        }
        R.id.tab_bills_id -> {
            path = getCurrentTheme()?.tabBar?.tabs?.bills?.selected
            R.raw.anim_tab_bills_selected
        }
        R.id.tab_me_id -> {
            path = getCurrentTheme()?.tabBar?.tabs?.me?.selected
            R.raw.anim_tab_me_selected
        }
        R.id.tab_shop_id -> {
            path = getCurrentTheme()?.tabBar?.tabs?.shop?.selected
            R.raw.anim_tab_shop_selected
        }
        else -> 0
    }
    return path to defaultRawResId
}

//初始化navigation,取消长按
fun BottomNavigationView.disableItemLongClick() {
    val menuView = getBottomMenuView()

    for (index in 0 until menuView.childCount) {
        // Returning true consumes the long press, so the item's default long-click handling does
        // not run; only the children present at call time get this listener.
        menuView.getChildAt(index).setOnLongClickListener {
            true
        }
    }
}

private fun createMenuItemView(
    context: Context,
    parent: BottomNavigationView,
    menuItem: MenuItem,
    isSelected: Boolean,
    hasQrScan: Boolean,
    index: Int
): View {
    // Inflating against the parent gives the root FrameLayout layout params from the navigation
    // view; attachToRoot is false because applyTheme inserts the view into the item itself.
    val view =
        LayoutInflater.from(context).inflate(R.layout.item_bottome_navigation, parent, false)
    val tvTitle = view.findViewById<TextView>(R.id.tvMenuTitle)
    val ivMenuIcon = view.findViewById<LottieAnimationView>(R.id.ivMenuIcon)
    val ivRocket = view.findViewById<LottieAnimationView>(R.id.ivMenuRocketIcon)

    // The QR scan tab only gets its title, always in the unselected colour, and keeps the icon the
    // layout defines. Other tabs go through the shared selected and unselected painters with
    // sliding over off.
    if (menuItem.itemId == MainTabRegistry.getTabId("QR_SCAN")) {
        val style = getCurrentTheme()?.tabBar?.style ?: "DARK"
        tvTitle.setTextColor(
            (styleColors[style] ?: styleColors.getValue("DARK")).unselectedColor
        )
        tvTitle.text = menuItem.title
    } else {
        if (isSelected) {
            updateSelectedItem(tvTitle, ivMenuIcon, ivRocket, menuItem, false)
        } else {
            updateUnselectedItem(tvTitle, ivMenuIcon, ivRocket, menuItem, false)
        }
    }

    val params = view.layoutParams as FrameLayout.LayoutParams
    params.gravity = Gravity.CENTER
    view.layoutParams = params
    return view
}

fun applyTheme(
    activity: Activity,
    bottomNavigationView: BottomNavigationView,
    backgroundImage: ImageView
) {
    // 1. 先清除父布局背景
    bottomNavigationView.setBackgroundColor(Color.TRANSPARENT)
    // Background and status-bar handling run only when the theme has a tabBar. The image is read
    // from a local file, skipping the memory cache, and cropped to the screen width by 49dp. A
    // style other than DARK or LIGHT leaves the status bar appearance unchanged.
    getCurrentTheme()?.tabBar?.let { tabBar ->
        // 2. 只更新children背景图片
        val backgroundPath = tabBar.background
        if (!backgroundPath.isNullOrEmpty()) {
            Glide.with(activity)
                .asDrawable()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(CropOverHeightTransformation(screenWidth(), 49.dp))
                .load(File(backgroundPath))
                .into(backgroundImage)
        }

        // 3. 根据样式设置系统栏的浅色外观
        val isLightStatusBar = when (tabBar.style) {
            "DARK" -> false
            "LIGHT" -> true
            else -> null
        }

        isLightStatusBar?.let { isLight ->
            activity.window?.let { window ->
                WindowCompat.getInsetsController(window, window.decorView).setAppearanceLightStatusBars(isLight)
            }
        }
    }

    // 检查是否有QR扫描项
    val hasQrScan =
        bottomNavigationView.menu.findItem(MainTabRegistry.getTabId("QR_SCAN")) != null

    // Each found item is rebuilt: its sliding tag goes back to false, its old children are removed
    // and the inflated view is inserted. Only index 0 is drawn as selected, whatever the
    // navigation view's current selection is.
    for (index in 0 until bottomNavigationView.menu.size()) {
        val menuItem = bottomNavigationView.menu.getItem(index)
        val itemView = getItemView(bottomNavigationView, menuItem.itemId)
        if (itemView != null) {
            itemView.setTag(R.id.tag_tab_sliding_over, false)
            itemView.removeAllViews()
            val view = createMenuItemView(
                activity,
                bottomNavigationView,
                menuItem,
                index == 0,
                hasQrScan,
                index
            )
            // After removeAllViews this is the item's only child, so later findViewById calls on
            // the item view reach the inflated layout's title, icon and rocket views.
            itemView.addView(view, 0)
        }
    }
}

/**
 * Relies on applyTheme having placed the inflated layout in the item; an unknown item id does
 * nothing.
 */
fun setBadgeVisible(bottomNavigationView: BottomNavigationView, itemId: Int, isVisible: Boolean) {
    val itemView = getItemView(bottomNavigationView, itemId)
    if (itemView != null) {
        val badge: View = itemView.findViewById(R.id.ivBadge)
        badge.setVisible(isVisible)
    }
}

fun refreshItemsForSelection(context: Context, bottomNavigationView:BottomNavigationView, selectedItemId: Int) {
    // Selecting the QR scan tab leaves every item as it was, so the previously highlighted tab
    // stays highlighted.
    if (MainTabRegistry.getTabId("QR_SCAN") == selectedItemId) {
        return
    }

    for (index in 0 until bottomNavigationView.menu.size()) {
        val menuItem = bottomNavigationView.menu.getItem(index)
        val itemView = getItemView(bottomNavigationView, menuItem.itemId)
        if (itemView != null) {
            // A missing or non-Boolean tag counts as not sliding over.
            val isSlidingOver = itemView.getTag(R.id.tag_tab_sliding_over) as? Boolean ?: false
            val tvTitle = itemView.findViewById<TextView>(R.id.tvMenuTitle)
            val ivMenuIcon = itemView.findViewById<LottieAnimationView>(R.id.ivMenuIcon)
            val ivRocket = itemView.findViewById<LottieAnimationView>(R.id.ivMenuRocketIcon)

            // Only the item whose id matches is painted as selected; an id that is not in the menu
            // leaves every item painted as unselected.
            if (menuItem.itemId == selectedItemId) {
                updateSelectedItem(tvTitle, ivMenuIcon, ivRocket, menuItem, isSlidingOver)
            } else {
                updateUnselectedItem(tvTitle, ivMenuIcon, ivRocket, menuItem, isSlidingOver)
            }
        }
    }
}

private fun updateSelectedItem(
    tvTitle: TextView,
    ivMenuIcon: LottieAnimationView,
    ivRocket: LottieAnimationView,
    menuItem: MenuItem,
    isSlidingOver: Boolean
) {
    // A null or unrecognised style falls back to the DARK colours, as in each colour lookup here.
    val style = getCurrentTheme()?.tabBar?.style ?: "DARK"
    tvTitle.setTextColor(
        (styleColors[style] ?: styleColors.getValue("DARK")).selectedColor
    )

    // While sliding over, the selected item shows the rocket at its last frame with no replay. The
    // tab icon is also set to its last frame, and the scale swap still runs for 250ms.
    if (isSlidingOver) {
        val rocketLottie = createTabLottieDrawable(
            ivRocket.context,
            getCurrentTheme()?.tabBar?.rocket?.selected,
            R.raw.anim_tab_rocket
        )
        rocketLottie.setProgress(1f)

        // Restore normal icon for outgoing
        val (tabLottiePath, tabLottieDefaultResId) = getTabAnimation(menuItem.itemId)
        val normalLottie = createTabLottieDrawable(
            ivRocket.context,
            tabLottiePath,
            tabLottieDefaultResId
        )
        normalLottie.setProgress(1f)
        ivMenuIcon.setImageDrawable(normalLottie)

        tvTitle.text = ViewUtils.getString2(R.string.tab_go_top)
        playSwapAnimation(ivMenuIcon, ivRocket, rocketLottie, false)
    } else {
        val (tabLottiePath, tabLottieDefaultResId) = getTabAnimation(menuItem.itemId)
        // When not sliding over, the icon loads the selected tab animation with videoPrefer set,
        // and the title goes back to the menu title.
        ivMenuIcon.loadAnimation(tabLottiePath, tabLottieDefaultResId, videoPrefer = true)
        tvTitle.text = menuItem.title
    }
}

private fun updateUnselectedItem(
    tvTitle: TextView,
    ivMenuIcon: LottieAnimationView,
    ivRocket: LottieAnimationView,
    menuItem: MenuItem,
    isSlidingOver: Boolean
) {
    val style = getCurrentTheme()?.tabBar?.style ?: "DARK"
    tvTitle.setTextColor(
        (styleColors[style] ?: styleColors.getValue("DARK")).unselectedColor
    )
    tvTitle.text = menuItem.title

    // The rocket is collapsed only when the item was sliding over. The tab icon is restored to
    // full scale and shown in every case, which undoes any swap left by playSwapAnimation.
    if (isSlidingOver) {
        ivRocket.scaleX = 0f
        ivRocket.scaleY = 0f
        ivRocket.hide()
    }

    ivMenuIcon.scaleX = 1f
    ivMenuIcon.scaleY = 1f
    ivMenuIcon.show()

    // Switch to unselected version
    val (path, defaultResId) = when (menuItem.itemId) {
        // Unselected icons fall back to drawables rather than raw animations; an unknown id gives
        // null to 0.
        R.id.tab_home_id -> getCurrentTheme()?.tabBar?.tabs?.home?.unselected to R.drawable.ic_tab_home_normal
        R.id.tab_bills_id -> getCurrentTheme()?.tabBar?.tabs?.bills?.unselected to R.drawable.ic_tab_bills_normal
        R.id.tab_me_id -> getCurrentTheme()?.tabBar?.tabs?.me?.unselected to R.drawable.ic_tab_me_normal
        R.id.tab_shop_id -> getCurrentTheme()?.tabBar?.tabs?.shop?.unselected to R.drawable.ic_tab_shop_normal
        else -> null to 0
    }
    ivMenuIcon.loadAnimation(path, defaultResId)
}

fun setItemSlidingOver(context: Context, bottomNavigationView: BottomNavigationView, itemId: Int, isOver: Boolean) {
    // Returns early for an unknown item, or when the requested state equals the stored one, so
    // repeated calls animate once. The tag is written before animating, so
    // refreshItemsForSelection sees the new state at once.
    val itemView = getItemView(bottomNavigationView, itemId) ?: return

    val wasOver = itemView.getTag(R.id.tag_tab_sliding_over) as? Boolean ?: false
    if (wasOver == isOver) return

    itemView.setTag(R.id.tag_tab_sliding_over, isOver)

    val ivMenuIcon = itemView.findViewById<LottieAnimationView>(R.id.ivMenuIcon)
    val ivRocket = itemView.findViewById<LottieAnimationView>(R.id.ivMenuRocketIcon)
    val tvTitle = itemView.findViewById<TextView>(R.id.tvMenuTitle)

    // Sliding over scales the tab icon out and the rocket in, then plays the rocket. Going back
    // scales the rocket out and the selected tab animation in, then plays it, and takes the title
    // from MainTabRegistry rather than from the menu item.
    if (isOver) {
        // Play rocket lottie
        val rocketLottie = createTabLottieDrawable(
        ivRocket.context,
            getCurrentTheme()?.tabBar?.rocket?.selected,
        R.raw.anim_tab_rocket
        )
        tvTitle.text = ViewUtils.getString2(R.string.tab_go_top)
        playSwapAnimation(ivMenuIcon, ivRocket, rocketLottie, true)
    } else {
        val (tabLottiePath, tabLottieDefaultResId) = getTabAnimation(itemId)
        val normalLottie = createTabLottieDrawable(
            ivRocket.context,
            tabLottiePath,
            tabLottieDefaultResId
        )
        tvTitle.text = MainTabRegistry.getTabLabelById(itemId)
        playSwapAnimation(ivRocket, ivMenuIcon, normalLottie, true)
    }
}

/**
 * Both views are made visible, the outgoing one at full size and the incoming one collapsed to
 * zero with the new drawable, and then all four scale animators run together for 250ms. The
 * outgoing view stays visible at scale 0 afterwards. Without autoplay the drawable is set to its
 * last frame and never started; with autoplay, playback starts when the scaling ends.
 */
private fun playSwapAnimation(
    outgoing: LottieAnimationView,
    incoming: LottieAnimationView,
    incomingDrawable: LottieDrawable,
    shouldAutoPlay: Boolean
) {
    outgoing.scaleX = 1.0f
    outgoing.scaleY = 1.0f
    outgoing.show()

    incoming.setImageDrawable(incomingDrawable)
    incoming.scaleX = 0f
    incoming.scaleY = 0f
    incoming.show()

    if (!shouldAutoPlay) {
        incomingDrawable.setProgress(1f)
    }

    val animatorSet = android.animation.AnimatorSet()
    val scaleXOut = ObjectAnimator.ofFloat(outgoing, View.SCALE_X, 1f, 0f)
    val scaleYOut = ObjectAnimator.ofFloat(outgoing, View.SCALE_Y, 1f, 0f)
    val scaleXIn = ObjectAnimator.ofFloat(incoming, View.SCALE_X, 0f, 1f)
    val scaleYIn = ObjectAnimator.ofFloat(incoming, View.SCALE_Y, 0f, 1f)

    animatorSet.playTogether(scaleXOut, scaleYOut, scaleXIn, scaleYIn)
    animatorSet.duration = 250

    if (shouldAutoPlay) {
        animatorSet.addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: android.animation.Animator) {
                // The listener removes itself after its first end callback, so the incoming
                // drawable's playAnimation() runs once per swap.
                animatorSet.removeListener(this)
                incomingDrawable.playAnimation()
            }
        })
    }

    animatorSet.start()
}
