/*
 * Renders hot search strings as rounded, light gray tags and reports taps back to the caller. Each
 * bound row sets its text, hides the hot icon from the fourth position on, and gets a newly built
 * background drawable.
 */
package com.briretia.paylater.moudle.search

import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import com.briretia.commonbiz.R
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import top.defaults.drawabletoolbox.DrawableBuilder

class HotSearchAdapter(private val onItemClickListener: (name: String, index: Int) -> Unit) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_hot_search) {

    init {
        addChildClickViewIds(R.id.container)
        // A tap on a row passes the caller the string at that adapter position and the position
        // itself.
        setOnItemClickListener { _, _, position ->
            onItemClickListener.invoke(data[position], position)
        }
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setHotItem(item)
    }

    private fun BaseViewHolder.setHotItem(item: String) {
        // Only the first three items show the hot icon
        setGone(R.id.ivHot, getItemPosition(item) > 2)
        getView<TextView>(R.id.tvItemName).text = item
        // A new rectangle with 5dp corners is built on every bind, and each row gets its own copy.
        val backgroundSelector = DrawableBuilder()
            .rectangle()
            .cornerRadius(SizeUtils.dp2px(5f))
            .solidColor(Color.parseColor("#eef2f6"))
            .build()
        getView<LinearLayout>(R.id.container).background = backgroundSelector
    }
}
