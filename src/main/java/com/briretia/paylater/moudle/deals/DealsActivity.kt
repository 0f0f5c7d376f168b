package com.briretia.paylater.moudle.deals

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.f0_2
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.core.analytics.AnalyticsPage
import com.briretia.core.analytics.AnalyticsUtils
import com.briretia.core.utils.DimensionUtils
import com.briretia.core.utils.ResourceUtils
import com.briretia.core.utils.getFontTypeface
import databinding.ActivityDealsBinding
import proto.ActionOuterClass
import proto.Page

@Route(path = "/path/DealsActivity")
class DealsActivity : BaseBindingActivity<ActivityDealsBinding>() {
    /**
     * Order matters: index 0 is the Atome tab and index 1 the merchant tab, and the size drives
     * both the indicator's tab count and the pager's page count.
     */
    private val tabTitles: List<String> by lazy {
        listOf(ResourceUtils.getString(R.string.atome_deals), ResourceUtils.getString(R.string.merchant_deals))
    }

    override val analyticsPage: AnalyticsPage
        get() = AnalyticsPage(Page.PageName.DealsList)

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

    override fun initViewBinding(binding: ActivityDealsBinding) {
        binding.toolbar.setBackClickListener {
            finish()
        }
        initIndicator()
        initViewPager()
        // This runs after both the indicator's navigator and the pager's adapter have been set.
        jk.c_2.a(this.binding.mIndicator, this.binding.vpContent)
    }

    private fun initIndicator() {
        val indicator = mk.a_2(this)
        indicator.isAdjustMode = true
        indicator.isSkimOver = false
        indicator.adapter = object : nk.a_2() {
            override fun a(): Int {
                return tabTitles.size
            }

            override fun b(context: Context?): nk.c_2 {
                val indicator = ok.a_2(context).apply {
                    mode = 1
                    setColors(ResourceUtils.getColor(com.briretia.commonbiz.R.color.text_dark_black))
                    lineHeight = DimensionUtils.dpToPx(2).toFloat()
                }
                return indicator
            }

            override fun c(context: Context?, index: Int): nk.d_2 {
                val titleView = object : qk.a_2(context) {
                    override fun a(index: Int, totalCount: Int) {
                        super.a(index, totalCount)
                        typeface = getFontTypeface(this@DealsActivity, "regular")
                    }

                    override fun c(index: Int, totalCount: Int) {
                        super.c(index, totalCount)
                        typeface = getFontTypeface(this@DealsActivity, "bold")
                    }
                }.apply {
                    text = tabTitles[index]
                    selectedColor = ResourceUtils.getColor(com.briretia.commonbiz.R.color.text_dark_black)
                    normalColor = ResourceUtils.getColor(com.briretia.commonbiz.R.color.cloudy_blue)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    // Only moves the pager; the tab-switch event is logged by onPageSelected, so
                    // taps and swipes are tracked the same way.
                    setOnClickListener {
                        binding.vpContent.currentItem = index
                    }
                }
                return titleView
            }
        }
        binding.mIndicator.navigator = indicator
    }

    private fun initViewPager() {
        binding.vpContent.apply {
            adapter = object : f0_2(supportFragmentManager, 1) {
                override fun a(position: Int): Fragment {
                    // Position 1 is the merchant list and every other position falls back to the
                    // Atome list, matching the order of tabTitles and the labels in
                    // trackTabSwitch.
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
            // With only two tabs this keeps both fragments alive, so switching never recreates
            // them.
            offscreenPageLimit = 2
            // Clearing first means running this setup again cannot register a second listener and
            // log each switch twice.
            clearOnPageChangeListeners()
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    trackTabSwitch(position)
                }
            })
        }
    }

    /**
     * Any index other than 0 is reported as the merchant tab.
     */
    private fun trackTabSwitch(index: Int) {
        AnalyticsUtils.logAction(
            ActionOuterClass.Action.TabSwitch,
            extra = mapOf("tab" to if (index == 0) "ATOME_DEAL" else "MERCHANT_DEAL")
        )
    }
}
