/*
 * Shows a blocking notice screen whose title, content and single button come from an optional
 * Broadcast in the intent, with string resources used for whatever is missing. beforeInflate
 * styles the status bar first, then initData fills the texts and wires the button to either open a
 * link or exit the app. onNewIntent swaps in the new intent and reruns initData, so a reused
 * instance shows the latest broadcast. Back is ignored, so the button is the way out.
 */
package com.briretia.paylater.moudle.code429

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvi.base.MviSideEffect
import com.briretia.commonbiz.network.Broadcast
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventHelper
import com.briretia.core.utils.getResString
import com.briretia.core.utils.setThrottledClickListenerDefault
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.helper.popup.handleButtonClick
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.AppUtils
import app.databinding.NoticeBaseBinding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import proto.Page

/**
 * The route string lets other code open this screen through ARouter instead of by class.
 */
@Route(path = "/path/code_429")
class Code429Activity : Code429ActivityBase() {
    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    override fun getLayoutId(): Int {
        return R.layout.activity_code_429
    }

    override fun eventPage(): ETLocation {
        return ETLocation(Page.PageName.PageNull)
    }

    /**
     * The view model is built on first access and then kept for the activity's lifetime.
     */
    override val viewModel: Code429ViewModel by lazy {
        Code429ViewModel()
    }

    override fun handleUiEvent(event: MviSideEffect) {
        handleEvent(event as Code429State)
    }

    /**
     * Makes the status bar transparent with dark icons before the layout is inflated.
     */
    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        window.decorView?.let {
            it.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    override fun initData() {
        // The safe cast gives null when the extra is absent or of another type, and each text
        // below then falls back to its string resource.
        val broadcast: Broadcast? = intent?.getSerializableExtra("broadcast") as? Broadcast
        // Only the first button is used; a null or empty button list leads to the exit branch.
        val button = broadcast?.cta?.buttons?.firstOrNull()
        (dataBinding as NoticeBaseBinding).promptView.text = broadcast?.cta?.title ?: getResString(R.string.high_traffic_title)
        (dataBinding as NoticeBaseBinding).titleView.text =
            broadcast?.cta?.content ?: getResString(R.string.high_traffic_content)
        (dataBinding as NoticeBaseBinding).button.text = button?.title ?: getResString(R.string.got_it_and_retry_x)
        (dataBinding as NoticeBaseBinding).button.setThrottledClickListenerDefault {
            // The button is captured when initData runs, and each rerun from onNewIntent installs
            // a new listener with the new button.
            if (button != null) {
                // The link is handled in lifecycleScope on the main dispatcher, so the work is
                // cancelled if the activity is destroyed.
                handleButtonClick(button, { link: String? ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        deepLinkHandler.handleUrl(link)
                    }
                })
            } else {
                // With no broadcast button, AppUtils.exitApp() is called and any exception it throws is
                // swallowed.
                runCatching { AppUtils.exitApp() }
            }

            // Logged after either branch, using the label on screen: the broadcast title or the
            // fallback string.
            EventHelper.logEvent(
                action = ActionOuterClass.Action.ButtonClick,
                extensionInfo = mapOf("buttonName" to (dataBinding as NoticeBaseBinding).button.text.toString())
            )
        }
    }

    override fun handleSavedState(savedInstanceState: Bundle?) {

    }

    /**
     * Passes the typed binding to onBindingReady, which does nothing here.
     */
    override fun setupBinding(binding: ViewDataBinding) {
        onBindingReady(binding as NoticeBaseBinding)
    }

    override fun initViews() {
    }

    protected open fun handleEvent(event: Code429State) {

    }

    protected open fun onBindingReady(binding : NoticeBaseBinding) {
    }

    override fun onBackPressed() {
        // Back is ignored on this screen.
    }

    /**
     * The intent is replaced before initData so that it reads the new extras; handleSavedState is
     * empty here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        this.intent = intent
        handleSavedState(null)
        initData()
    }
}
