/*
 * Shows a notice screen with an icon picked from the "code" extra, plus optional title, content
 * and action button from a Broadcast extra. handleSavedState does all the content work and tracks
 * entry, and onNewIntent reruns it for a new intent. The close button and back press both track
 * PageCloseClick and route to the main screen on its home tab. setupBinding wires the close button
 * through onBindingBound.
 */
package com.briretia.paylater.moudle.common

import com.alibaba.android.arouter.launcher.ARouter

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvi.base.MviSideEffect
import com.briretia.commonbiz.network.Broadcast
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventHelper
import com.briretia.core.utils.setThrottledClickListenerDefault
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.helper.popup.handleButtonClick
import app.databinding.DialogNoticeBinding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import proto.Page
import timber.log.Timber

@Route(path = "/path/important_notice_activity")
class ImportantNoticeActivity : ImportantNoticeActivityBase() {
    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler
    /**
     * The viewModels() delegate scopes the view model to this activity, so it survives
     * configuration changes.
     */
    override val viewModel: ImportantNoticeViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.activity_important_notice
    }

    override fun eventPage(): ETLocation {
        return ETLocation(Page.PageName.ImportantNotice)
    }

    override fun handleUiEvent(event: MviSideEffect) {
        handleEvent(event as ImportantNoticeState)
    }

    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        window.decorView?.let {
            it.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    /**
     * All screen content is set here rather than in initData, so dataBinding must already be
     * inflated when this runs.
     */
    override fun handleSavedState(savedInstanceState: Bundle?) {
        val dataBinding = dataBinding as DialogNoticeBinding
        // Any other code, or a missing extra, leaves the icon that the layout defines.
        when (intent?.getStringExtra("code")) {
            "STOP_SERVICE" -> dataBinding.noticeIcon.setImageResource(R.drawable.iv_important_notice1)
            "FORCE_UPGRADE" -> dataBinding.noticeIcon.setImageResource(R.drawable.iv_important_notice2)
        }
        // Calling toString() on a null extra gives the text "null", so the event always carries a
        // code parameter.
        EventHelper.trackEvent(action = ActionOuterClass.Action.EnterImportantNotice, params = mapOf(
            "code" to intent?.getStringExtra("code").toString()
        ))

        val broadcast: Broadcast? = intent?.getSerializableExtra("broadcast") as? Broadcast
        // When the title or content is missing, the view keeps its current text, because there is
        // no fallback string here.
        broadcast?.cta?.title?.let {  dataBinding.promptText.text = it }
        broadcast?.cta?.content?.let {  dataBinding.titleText.text = it }
        val actionButton = broadcast?.cta?.buttons?.firstOrNull()

        // Without a button the visibility is left unchanged, so the layout's default decides
        // whether the button shows.
        if (actionButton != null) {
            dataBinding.actionButton.visibility = View.VISIBLE
            dataBinding.actionButton.text = actionButton.title
            dataBinding.actionButton.setThrottledClickListenerDefault {
                // The link is opened on the main dispatcher inside lifecycleScope, which ties the
                // work to this activity.
                handleButtonClick(actionButton, { link: String? ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        deepLinkHandler.handleUrl(link)
                    }
                })
                // Tracks the click with the broadcast button's title as the button name.
                EventHelper.trackEvent(
                    action = ActionOuterClass.Action.ButtonClick,
                    params = mapOf("buttonName" to actionButton.title)
                )
            }
        }
    }

    override fun setupBinding(binding: ViewDataBinding) {
        onBindingBound(binding as DialogNoticeBinding)
    }

    protected open fun handleEvent(event: ImportantNoticeState) {

    }

    protected open fun onBindingBound(binding : DialogNoticeBinding) {
        // Tracks the close, routes to main and finishes this screen.
        binding.closeButton.setOnClickListener {
            EventHelper.trackEvent(action = ActionOuterClass.Action.PageCloseClick)
            navigateToMain()
            finish()
        }
    }

    private fun navigateToMain() {
        Timber.d("navigator /path/main")
        // Navigates through ARouter to the main route with tab "home", starting from this
        // activity's context.
        ARouter.getInstance()
            .build("/path/main")
            .withString("tab", "home")
            .navigation(this)
        finish()
    }

    override fun initViews() {

    }

    /**
     * The default back handling runs first, then the close is tracked and the app routes to main.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        EventHelper.trackEvent(action = ActionOuterClass.Action.PageCloseClick)
        navigateToMain()
    }

    /**
     * The intent is replaced and handleSavedState is rerun, which refreshes the icon, texts and
     * button and tracks EnterImportantNotice again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        this.intent = intent
        handleSavedState(null)
    }
}
