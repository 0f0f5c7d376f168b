/*
 * Hosts the chat page in a web view and restyles the native toolbar, title, avatar and page
 * background from a ChatBotUiStyle the page sends. initViewBinding places the center image,
 * attaches a ChatBotWebViewConfig that loads the "ai-bot" path, and puts loading placeholders on
 * the title and avatar. A style arriving in onShowModel goes to updateToolbarStyle and then
 * updatePageStyle. Those methods turn color lists and icon configs into view backgrounds, images,
 * window status bar settings and a title click that calls back into the page. beforeInflate sets a
 * dark-icon, transparent status bar until a style overrides it.
 */
package com.briretia.paylater.moudle.chat

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.network.ChatBotUiStyle
import com.briretia.commonbiz.network.IconConfig
import com.briretia.commonbiz.network.PageConfig
import com.briretia.commonbiz.network.ToolbarConfig
import com.briretia.core.analytics.ETLocation
import com.briretia.core.utils.AppConfig
import com.briretia.core.utils.dp
import com.briretia.core.utils.screenHeight
import com.briretia.core.utils.setThrottledClickListener
import com.briretia.paylater.widget.webview2.WebViewArgument
import com.briretia.paylater.widget.webview2.style.IUIStyleHandler
import androidx.databinding.ViewDataBinding
import app.databinding.WebViewBinding
import app.image.loadWithTransforms
import proto.Page
import timber.log.Timber

@Route(path = "/path/chat_bot")
class ChatBotActivity : ChatBotActivityBase(), IUIStyleHandler<ChatBotUiStyle> {

    lateinit var globalConfigUtil: GlobalConfigUtil

    override fun getLayoutId(): Int = R.layout.activity_chat_bot

    /**
     * Casts on every access, so the layout's binding class must be WebViewBinding or this throws
     * ClassCastException.
     */
    private val chatBinding get() = dataBinding as WebViewBinding

    /**
     * Built once when the activity is constructed, with "ai-bot" appended as an encoded path
     * segment. The same string is loaded in the web view and reported by eventPage.
     */
    private val url: String = Uri.parse(AppConfig.hostName)
        .buildUpon()
        .appendPath("ai-bot")
        .build()
        .toString()

    override fun initViewBinding(viewBinding: ViewDataBinding) {
        val binding = viewBinding as WebViewBinding
        chatBinding.ivChatBotCenter.apply {
            val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
            // Places the center image relative to half the screen height. For a 2000 px screen at
            // density 2 this gives 1000 - 240 - 156 = 604 px.
            layoutParams.topMargin = screenHeight() / 2 - 120.dp - 78.dp
            this.layoutParams = layoutParams
        }

        binding.webContainer.apply {
            // The activity is passed as the style handler, so a style the page posts is delivered
            // here through onShowModel.
            this.setConfigAndHandler(ChatBotWebViewConfig(this@ChatBotActivity, this), this@ChatBotActivity)
            this.setArgument(WebViewArgument(url))
        }

        // The sizes are pixel values shown only until a style arrives. updateToolbarStyle then
        // clears this background and switches to WRAP_CONTENT.
        setLoadingDrawable(binding.tvTitle, width = 65.dp, height = 16.dp)
        setLoadingDrawable(binding.ivChatAvatar, width = 32.dp, height = 32.dp)

        chatBinding.ivLeft.setThrottledClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // Color 0 is fully transparent, so the web view does not paint over whatever the layout
        // puts behind it.
        binding.webContainer.webView.setBackgroundColor(0)
    }

    override fun onShowModel(model: ChatBotUiStyle?) {
        updateChatBotUiStyle(model)
    }

    override fun setToolBar(toolbar: Toolbar, title: TextView, rtCloseBtn: ImageView) {
        // The activity toolbar is hidden because clChatBotToolbar in the layout is styled instead.
        toolbar.isVisible = false
    }

    /**
     * Any color Color.parseColor rejects, such as an empty or misspelled string, is logged and
     * becomes white instead of failing the style update.
     */
    private fun convertColor(color: String): Int {
        return try {
            Color.parseColor(color)
        } catch (ex: Throwable) {
            Timber.e(ex)
            Color.WHITE
        }
    }

    /**
     * Maps the names a page may send for "LOCAL" icons to bundled drawables. Any other name yields
     * null, and the caller then hides the view.
     */
    private fun convertResIdWithEnum(value: String): Int? {
        return when (value) {
            "ic_back_light" -> R.drawable.ic_back_light
            "ic_back_dark" -> R.drawable.ic_back_dark
            "ic_faq_light" -> R.drawable.ic_faq_light
            "ic_faq_dark" -> R.drawable.ic_faq_dark
            "ic_close_light" -> R.drawable.ic_close_light
            "ic_close_dark" -> R.drawable.ic_close_dark
            "ic_chat_bot_background" -> R.drawable.ic_chat_bot_background
            "ic_chat_bot_avatar" -> R.drawable.ic_chat_bot_avatar
            else -> null
        }
    }

    /**
     * A null or empty list gives white, one entry gives a solid color, and two or more give a
     * top-to-bottom gradient. Only the first two entries are used; for ["#FFFFFF", "#000000"] the
     * view fades from white at the top to black at the bottom.
     */
    private fun loadBackgroundFromWeb(view: View, colorList: List<String>?) {
        if (colorList.isNullOrEmpty()) {
            view.setBackgroundColor(Color.WHITE)
        } else {
            if (colorList.size == 1) {
                view.background = ColorDrawable(convertColor(colorList[0]))
            } else {
                view.background = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(convertColor(colorList[0]), convertColor(colorList[1]))
                )
            }
        }
    }

    /**
     * The config's width and height are in dp. If any of the config, its value, its width or its
     * height is missing, the image is cleared and the size is left unchanged.
     */
    private fun loadImageFromWeb(view: ImageView, iconConfig: IconConfig?) {
        val resourceValue = iconConfig?.resourceValue
        val width = iconConfig?.width
        val height = iconConfig?.height
        if (iconConfig == null || resourceValue.isNullOrEmpty() || width == null || height == null) {
            view.setImageDrawable(null)
            return
        }

        view.updateLayoutParams<ConstraintLayout.LayoutParams> {
            this.width = width.dp
            this.height = height.dp
        }

        // A type other than these three keeps the new size but leaves the image untouched. Only
        // "LOCAL" changes visibility.
        when (iconConfig.type) {
            "URL" -> {
                view.loadWithTransforms(iconConfig.resourceValue)
            }
            "BASE64" -> {
                // Drop a data URI prefix such as "data:image/png;base64,"
                val data = resourceValue.substringAfter(",")
                // substringAfter returns the whole string when there is no comma, so plain base64
                // is decoded too.
                if (data.isNotEmpty()) {
                    val byteSequence = Base64.decode(data, Base64.DEFAULT)
                    view.loadWithTransforms(byteSequence)
                }
            }
            "LOCAL" -> {
                val resId = convertResIdWithEnum(resourceValue)
                if (resId == null) {
                    view.isVisible = false
                    return
                }
                view.isVisible = true
                view.setImageResource(resId)
            }
        }
    }

    /**
     * Width and height are raw pixels, applied both as the layout size and as the drawable's
     * hotspot bounds.
     */
    private fun setLoadingDrawable(view: View, width: Int, height: Int) {
        val drawable = ContextCompat.getDrawable(this, R.drawable.shape_chat_bot_avatar_loading)
        drawable?.let { DrawableCompat.setHotspotBounds(it, 0, 0, width, height) }

        view.background = drawable
        view.updateLayoutParams<ConstraintLayout.LayoutParams> {
            this.width = width
            this.height = height
        }
    }

    /**
     * A null style hides the toolbar and the title pieces, clears the center image and makes the
     * page background white.
     */
    private fun updateChatBotUiStyle(uiStyle: ChatBotUiStyle?) {
        updateToolbarStyle(uiStyle?.toolbarConfig)
        updatePageStyle(uiStyle?.pageConfig)
    }

    private fun updatePageStyle(pageConfig: PageConfig?) {
        loadImageFromWeb(chatBinding.ivChatBotCenter, pageConfig?.centerIcon)
        loadBackgroundFromWeb(chatBinding.viewChatBotBg, pageConfig?.backgroundColor)
    }

    private fun updateToolbarStyle(toolbarConfig: ToolbarConfig?) {
        loadBackgroundFromWeb(chatBinding.clChatBotToolbar, toolbarConfig?.backgroundColor)

        val titleBackgroundColorHex = toolbarConfig?.backgroundColor?.firstOrNull()
        // The status bar takes the first toolbar background color. A missing or empty value gives
        // white.
        val titleBackgroundColorInt =
            titleBackgroundColorHex?.let { if (it.isNotEmpty()) convertColor(titleBackgroundColorHex) else Color.WHITE } ?: Color.WHITE
        chatBinding.clChatBotToolbar.isVisible = toolbarConfig != null
        // With no statusBarStyle the window keeps its current flags and color. "LIGHT" clears the
        // flags so status bar icons are light, and any other value asks for dark icons.
        when (toolbarConfig?.statusBarStyle) {
            null -> {
            }
            "LIGHT" -> {
                window.decorView?.systemUiVisibility = 0
                window.statusBarColor = titleBackgroundColorInt
            }
            else -> {
                window.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                window.statusBarColor = titleBackgroundColorInt
            }
        }

        val titleConfig = toolbarConfig?.titleConfig
        val centerText = titleConfig?.centerText
        val centerTextColor = titleConfig?.centerTextColor

        chatBinding.tvTitle.also { centerTextView ->
            if (centerText.isNullOrEmpty()) {
                centerTextView.isVisible = false
            } else {
                // Replaces the placeholder's fixed loading size and background with a size that
                // fits the text.
                centerTextView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    this.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                }

                centerTextView.isVisible = true
                centerTextView.background = null
                centerTextView.text = centerText

                centerTextView.setTextColor(
                    if (centerTextColor.isNullOrEmpty()) {
                        // The default is used only when the page sends no color.
                        ContextCompat.getColor(this, R.color.text_dark)
                    } else {
                        convertColor(centerTextColor)
                    }
                )
            }
        }

        val centerIcon = titleConfig?.centerIcon
        if (centerIcon == null) {
            chatBinding.ivChatAvatar.isVisible = false
        } else {
            val ivChatAvatar = chatBinding.ivChatAvatar
            ivChatAvatar.isVisible = true
            ivChatAvatar.background = null
            // loadImageFromWeb overrides this straight away, because the copy below fixes the
            // avatar at 32 by 32 dp whatever size the page asked for.
            ivChatAvatar.updateLayoutParams<ConstraintLayout.LayoutParams> {
                this.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                this.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            }
            loadImageFromWeb(ivChatAvatar, centerIcon.copy(width = 32, height = 32))
        }

        // Each style update replaces this listener. The callback name is read from the captured
        // config when the user clicks, and the page handler is called with no arguments.
        chatBinding.clChatBotTitleCenterContainer.setThrottledClickListener {
            val callback = toolbarConfig?.titleConfig?.callback
            if (!callback.isNullOrEmpty()) {
                chatBinding.webContainer.webView.callHandler(callback, null)
            }
        }
    }

    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        window.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    override fun eventPage(): ETLocation {
        // Records the analytics page with the initial chat URL, not the URL the web view later
        // navigates to.
        return ETLocation(Page.PageName.WebViewPage, mapOf("initialUrl" to url))
    }

    override fun initData() {}
}
