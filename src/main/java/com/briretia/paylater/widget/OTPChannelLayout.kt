/*
 * Builds a vertical list of OTP channel rows from maps of channel key to display name. Each row is
 * tagged with an OTPChannel so that a click can report which channel was chosen. setOTPChannels
 * replaces all rows. setOnOTPChannelClick wires listeners only onto the rows that exist at that
 * moment, so it must run after each setOTPChannels.
 */
package com.briretia.paylater.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.OTPChannel
import com.briretia.core.utils.dp
import com.briretia.core.utils.getString2
import com.briretia.core.utils.throttleClick
import app.databinding.OtpChannelItemBinding

class OTPChannelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Read from the itemSpacing styled attribute in pixels; it defaults to 0.
     */
    private var itemSpacing: Int = 0

    init {
        orientation = VERTICAL
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.OTPChannelLayout, 0, 0)
        try {
            itemSpacing = typedArray.getDimensionPixelSize(R.styleable.OTPChannelLayout_itemSpacing, 0)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Does nothing when there are no rows yet.
     */
    fun setFirstItemBackground(res: Int) {
        getChildAt(0)?.setBackgroundResource(res)
    }

    fun setOTPChannels(otpChannels: ArrayList<Map<String, String>>) {
        removeAllViews()
        otpChannels.forEachIndexed { index, map ->
            OtpChannelItemBinding.inflate(LayoutInflater.from(context), this, false).apply {
                // Each entry overwrites the tag and the text, so in a map with several entries the
                // last one wins. An empty map leaves the row untagged.
                map.forEach { entry ->
                    root.setTag(R.id.otp_channel, OTPChannel(entry.key, entry.value))
                    tvChannel.text = getString2(R.string.otp_continue_with, *arrayOf(entry.value))
                    // Unknown keys leave the row's icon as it is in the item layout.
                    val channelIcon: Int? = when (entry.key) {
                        "WA" -> R.drawable.otp_channel_whatsapp
                        "SMS" -> R.drawable.otp_channel_sms
                        "VOICE" -> R.drawable.otp_channel_voice
                        "VIBER" -> R.drawable.viber_icon
                        else -> null
                    }
                    channelIcon?.apply {
                        ivIcon.setImageResource(this)
                    }
                }
                val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 48.dp)
                // The branches are checked in order, so with one channel index 0 gets only a
                // bottom margin. With 3 channels and spacing 8, the margins are bottom 8, then top
                // 8 and bottom 8, then top 8, which puts 16 px between adjacent rows.
                when (index) {
                    0 -> {
                        lp.bottomMargin = itemSpacing
                    }

                    otpChannels.size - 1 -> {
                        lp.topMargin = itemSpacing
                    }

                    else -> {
                        lp.topMargin = itemSpacing
                        lp.bottomMargin = itemSpacing
                    }
                }
                addView(root, lp)
            }
        }
    }

    fun setOnOTPChannelClick(onOTPChannelClick: OnOTPChannelClickListener) {
        for (index in 0 until childCount) {
            getChildAt(index)?.throttleClick { view ->
                notifyChannelClick(onOTPChannelClick, view)
            }
        }
    }

    private fun notifyChannelClick(onOTPChannelClick: OnOTPChannelClickListener, v: View) {
        // A row with no tag makes this cast throw, because null is not an OTPChannel.
        onOTPChannelClick.onChannelSelected(v.getTag(R.id.otp_channel) as OTPChannel)
    }

    interface OnOTPChannelClickListener {
        fun onChannelSelected(otpChannel: OTPChannel)
    }
}
