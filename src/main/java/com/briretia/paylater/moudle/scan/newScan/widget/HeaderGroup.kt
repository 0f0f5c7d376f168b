/*
 * Shows a scan card's header from its config: all three views start hidden, and setHeader reveals
 * the title and subtitle only when they are non-empty and always shows an icon.
 */
package com.briretia.paylater.moudle.scan.newScan.widget

import config.ScanCardConfigData
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.databinding.QrHeaderBinding
import com.briretia.commonbiz.R
import com.briretia.core.utils.ViewUtils

/**
 * 限制title,subtitle,icon必须有而且无法通过改变配置变得缺失
 */
class HeaderGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    val binding = QrHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Hidden until setHeader runs, so a header that was never configured shows nothing.
     */
    init {
        binding.qrHeaderTitle.isVisible = false
        binding.qrHeaderSubtitle.isVisible = false
        binding.qrHeaderIcon.isVisible = false
    }

    fun setHeader(config: ScanCardConfigData) {
        // Views are only ever made visible here, never hidden, so a later config with an empty
        // title leaves the earlier text showing.
        if (!config.title.isNullOrEmpty()) {
            binding.qrHeaderTitle.isVisible = true
            binding.qrHeaderTitle.text = config.title
        }
        if (!config.subtitle.isNullOrEmpty()) {
            binding.qrHeaderSubtitle.isVisible = true
            binding.qrHeaderSubtitle.text = config.subtitle
        }
        // The icon is always shown; a null config icon falls back to the default scan drawable.
        binding.qrHeaderIcon.isVisible = true
        binding.qrHeaderIcon.setImageDrawable(config.icon ?: ViewUtils.getDrawable(R.drawable.ic_scan_atome))
    }
}
