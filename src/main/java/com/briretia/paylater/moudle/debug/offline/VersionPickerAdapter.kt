/*
 * Binds each OfflineVersion to a row showing its version, author, message, branch and download
 * URL, and the row's selected state mirrors the item's isSelected flag. Tapping the URL copies it
 * to the clipboard and shows a success toast.
 */
package com.briretia.paylater.moudle.debug.offline

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.OfflineVersion
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VersionPickerAdapter(
) : BaseQuickAdapter<OfflineVersion, BaseViewHolder>(R.layout.version_item_picker) {

    override fun convert(holder: BaseViewHolder, item: OfflineVersion) {
        val clPick = holder.getView<View>(R.id.cl_picker)
        holder.setText(R.id.tv_version, item.version)
        holder.setText(R.id.tv_author, item.author)
        holder.setText(
            R.id.tv_message,
            item.message ?: "wo ca, sha ye mei you"
        )
        holder.setText(R.id.tv_branch, item.branch)
        holder.setText(R.id.tv_url, item.downloadUrl)

        // Drives the row's selected state; the picker fragment toggles isSelected and then
        // requests a rebind of the row.
        clPick.isSelected = item.isSelected


        val tvUrl = holder.getView<TextView>(R.id.tv_url)
        // The listener is set again on each bind, so a recycled row copies the URL of its current
        // item.
        tvUrl.setOnClickListener { copyTextOnClick(tvUrl, it) }
    }

    companion object {
        /**
         * Copies the text shown in the URL view at tap time, under the label "text"; if no
         * clipboard service is returned, the toast still shows.
         */
        private fun copyTextOnClick(view: TextView, view1: View) {
            val clipboardManager =
                view.context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            val clip = ClipData.newPlainText("text", view.text)
            clipboardManager?.setPrimaryClip(clip)
            ToastUtils.showToast("已复制", ToastType.SUC)
        }
    }
}
