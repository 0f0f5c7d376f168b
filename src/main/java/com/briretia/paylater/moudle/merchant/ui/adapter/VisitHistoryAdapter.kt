/*
 * Binds each MerchantHistory entry to a brand history row showing the logo, display name, optional
 * visit date and at most two category tags. It also sets the row's divider inset. A tap on a row
 * records a brand-click analytics event and routes to the merchant home page with the brand id.
 * Each row's nested tag list gets its layout manager and adapter once, on first bind, and later
 * binds reuse them.
 */
package com.briretia.paylater.moudle.merchant.ui.adapter

import com.alibaba.android.arouter.launcher.ARouter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.briretia.commonbiz.R
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.utils.DimenUtils
import com.briretia.paylater.moudle.favorites.CategoryTagAdapter
import com.briretia.paylater.moudle.merchant.data.MerchantHistory
import com.briretia.paylater.utils.CommonUiUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager

import java.text.SimpleDateFormat
import java.util.Date

import proto.ActionOuterClass


import timber.log.Timber

class VisitHistoryAdapter : BaseQuickAdapter<MerchantHistory, BaseViewHolder>(R.layout.item_merchant_brand_history) {

    /**
     * One formatter, in the device's default locale, is shared by every bind.
     */
    private val dateFormat = SimpleDateFormat("dd MMM yyyy")

    init {
        // Item click: track the brand click and open the merchant home page
        setOnItemClickListener { adapter, view, i ->
            val item = data[i]
            AnalyticsTracker.trackEvent(
                ActionOuterClass.Action.MerchantBrandClick,
                params = mapOf(
                    "merchantBrandId" to item.merchant.id,
                    "merchantBrandIndex" to item.merchant.dataIndex.toString(),
                    "opsCategoryName" to item.merchant.opsCategories?.joinToString(",")
                ),
                urgent = true
            )
            val path = "/path/NewMerchantHomePageActivity"
            Timber.d("navigator $path")
            // The merchant id travels to the target screen as the merchantBrandId string extra.
            ARouter.getInstance().build("/path/NewMerchantHomePageActivity")
                .withString("merchantBrandId", item.merchant.id)
                .navigation()
        }
    }

    override fun convert(holder: BaseViewHolder, item: MerchantHistory) {
        // The last item's divider spans the full width
        if (data.last() == item) {
            (
                holder.getView<View>(
                    R.id.line
                ).layoutParams as ViewGroup.MarginLayoutParams
                ).marginStart = 0
        } else {
            (
                holder.getView<View>(
                    R.id.line
                ).layoutParams as ViewGroup.MarginLayoutParams
                ).marginStart = DimenUtils.dpToPx(80)
        }
        val ivIcon = holder.getView<ImageView>(R.id.ivIcon)
        CommonUiUtils.loadMerchantLogo(ivIcon, item.merchant.logoUrl)

        holder.setText(R.id.name, item.merchant.displayName)

        val rvCategory = holder.getView<RecyclerView>(R.id.rvCategory)
        // This is null only on a view's first bind, so the cast below finds the CategoryTagAdapter
        // set here.
        if (rvCategory.layoutManager == null) {
            rvCategory.layoutManager = object : FlexboxLayoutManager(context) {
                // Turning off vertical scrolling lets the wrapped tags size within the row instead
                // of scrolling inside it.
                override fun canScrollVertically(): Boolean = false
            }
            rvCategory.adapter = CategoryTagAdapter()
        }
        // The visibility is reset in both branches so that a recycled row does not keep a hidden
        // or stale date.
        if (item.date == null) {
            holder.setGone(R.id.date, true)
        } else {
            holder.setGone(R.id.date, false)
            holder.setText(R.id.date, dateFormat.format(Date(item.date!!)))
        }
        (rvCategory.adapter as CategoryTagAdapter).setList(
            if ((item.merchant.opsCategories?.size ?: 0) > 2) item.merchant.opsCategories?.subList(
                0,
                2
            ) else item.merchant.opsCategories
        )
    }
}
