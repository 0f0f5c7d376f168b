/*
 * Shows a two-tab deals screen: a MagicIndicator tab strip above a ViewPager whose pages are
 * DealsFragment instances, one per tab key. initViewBinding builds the indicator, then the pager,
 * and only then calls ViewPagerHelper.bind so that swipes move the indicator and tab clicks move
 * the pager. tabTitles sets the count for both adapters, so titles and pages line up by index.
 * Each page selection logs a tab-switch event with the same key that page's fragment was created
 * with.
 */
package com.briretia.paylater.moudle.deals

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.core.analytics.AnalyticsContext
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.utils.DimenUtils
import com.briretia.core.utils.ResourceUtils
import com.briretia.core.utils.getTypeface
import app.databinding.IndicatorPagerBinding
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import proto.ActionOuterClass
import proto.Page

@Route(path = "/path/DealsActivity")
class DealsActivity : BaseBindingActivity<IndicatorPagerBinding>() {
    /**
     * Order matters: index 0 and 1 must match the fragment keys in getItem and trackTabSwitch. A
     * third title would get a page from the else branch, which repeats the first tab's key.
     */
    private val tabTitles: List<String> by lazy {
        listOf(ResourceUtils.getString(R.string.atome_deals), ResourceUtils.getString(R.string.merchant_deals))
    }

    override val analyticsPage: AnalyticsContext
        get() = AnalyticsContext(Page.PageName.DealsList)

    override fun initWindow(savedInstanceState: Bundle?): Boolean {
        // Light status bar icons, content laid out behind the status bar
        val flag = 0x00002000 or 0x00000400
        window.decorView?.systemUiVisibility = flag
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    override fun onReady() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_deals
    }

    override fun initViewBinding(binding: IndicatorPagerBinding) {
        binding.toolbar.setBackClickListener {
            finish()
        }
        // Both views must exist with adapters before ViewPagerHelper.bind, which subscribes the
        // indicator to the pager's page changes.
        initIndicator()
        initViewPager()
        ViewPagerHelper.bind(this.binding.magicIndicator, this.binding.viewPager)
    }

    private fun initIndicator() {
        val indicator = CommonNavigator(this)
        // Adjust mode spreads the titles evenly across the strip's width instead of letting them
        // scroll.
        indicator.isAdjustMode = true
        indicator.isSkimOver = false
        indicator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context).apply {
                    mode = 1
                    setColors(ResourceUtils.getColor(com.briretia.commonbiz.R.color.text_dark_black))
                    lineHeight = DimenUtils.dpToPx(2).toFloat()
                }
                return indicator
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val titleView = object : ColorTransitionPagerTitleView(context) {
                    override fun onDeselected(index: Int, totalCount: Int) {
                        super.onDeselected(index, totalCount)
                        // The color fade comes from super; only the typeface changes here, so the
                        // selected tab reads bold and the others regular.
                        typeface = getTypeface(this@DealsActivity, "regular")
                    }

                    override fun onSelected(index: Int, totalCount: Int) {
                        super.onSelected(index, totalCount)
                        typeface = getTypeface(this@DealsActivity, "bold")
                    }
                }.apply {
                    text = tabTitles[index]
                    selectedColor = ResourceUtils.getColor(com.briretia.commonbiz.R.color.text_dark_black)
                    normalColor = ResourceUtils.getColor(com.briretia.commonbiz.R.color.cloudy_blue)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    // Setting currentItem fires the pager's page-change callbacks, so a click also
                    // moves the indicator and logs a tab switch.
                    setOnClickListener {
                        binding.viewPager.currentItem = index
                    }
                }
                return titleView
            }
        }
        binding.magicIndicator.navigator = indicator
    }

    private fun initViewPager() {
        binding.viewPager.apply {
            adapter = object : FragmentPagerAdapter(supportFragmentManager, 1) {
                override fun getItem(position: Int): Fragment {
                    // Only position 1 gets the merchant key. Every other position, including 0,
                    // falls through to the else branch and gets the first tab's key.
                    return when (position) {
                        1 -> {
                            DealsFragment.newInstance("MERCHANT_DEAL")
                        }
                        else -> {
                            DealsFragment.newInstance("ATOME_DEAL")
                        }
                    }
                }

                override fun getCount() = tabTitles.size
            }
            // With two tabs, a limit of 2 keeps both fragments alive, so switching tabs does not
            // rebuild either one.
            offscreenPageLimit = 2
            // Clearing runs before ViewPagerHelper.bind in initViewBinding. The indicator's
            // listener is added after this point, so it is not removed here.
            clearOnPageChangeListeners()
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                // Called for both swipes and tab clicks, because both change the current item.
                override fun onPageSelected(position: Int) {
                    trackTabSwitch(position)
                }
            })
        }
    }

    private fun trackTabSwitch(index: Int) {
        // The key choice mirrors getItem: 0 maps to the first tab's key and any other index maps
        // to the merchant key, so for example index 1 logs the merchant key.
        AnalyticsTracker.logEvent(
            ActionOuterClass.Action.TabSwitch,
            extensionInfo = mapOf("tab" to if (index == 0) "ATOME_DEAL" else "MERCHANT_DEAL")
        )
    }
}
