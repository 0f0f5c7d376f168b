/*
 * Shows a full-screen waiting page while a payment deep link is resolved in the background, then
 * closes itself on success or switches to a failure state with a retry button. setupViews reads
 * the DeepLinkInfo extra once. toStatusLoading then starts the spinner, runs the handler call on
 * the IO dispatcher and posts a 15-second timeout on the main handler, and whichever finishes
 * first decides the screen. The icon and title come asynchronously from the link type, taken from
 * the DeepLinkInfo or decoded from the "deepLink" string, and back presses are ignored.
 */
package com.briretia.commonbiz.deeplink

import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.graphics.drawable.RotateDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.analytics.EventHelper
import com.briretia.core.deeplink.DeepLinkInfo
import com.briretia.core.deeplink.LinkType
import com.briretia.core.exception.AtomeException
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.hide
import com.briretia.core.utils.show
import com.briretia.paylater.deeplink.DeepLinkHandler
import app.databinding.ButtonBarBinding
import payment.PaymentIntentHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import proto.ActionOuterClass
import proto.EventOuterClass
import proto.Page

@Route(path = "/path/PaymentRequestMiddlePageActivity")
class PaymentRequestMiddlePageActivity :
    DeepLinkBaseActivity<ButtonBarBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_payment_request_middle_page
    }

    override fun shouldShowMaintenanceMsg(): Boolean = false

    @Inject
    lateinit var paymentIntentHelper: PaymentIntentHelper

    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    /**
     * Holds the coroutine from the latest loading attempt; the close button and the timeout cancel
     * it only while it is still active, and each retry replaces it.
     */
    private var timeoutJob: Job? = null

    /**
     * Reset at every loading start, so the duration reported in success and failure events
     * restarts with each retry.
     */
    private var startTime: Long = 0L

    /**
     * Carries only the timeout runnable, so removeCallbacksAndMessages(null) cancels exactly that
     * pending timeout.
     */
    private val mainHandler = Handler()

    /**
     * Animates Drawable levels 0 to 10000; RotateDrawable maps that range onto
     * fromDegrees..toDegrees, so each 1800 ms cycle is one full turn (level 5000 is 180 degrees),
     * repeating until stopSpinner.
     */
    private val spinnerAnimator = ValueAnimator.ofInt(0, 10000).apply {
        duration = 1800L
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
    }
    /**
     * Stays null when the extra is absent or not a DeepLinkInfo, in which case loading falls back
     * to the raw "deepLink" string.
     */
    private var deepLinkInfo: DeepLinkInfo? = null

    override fun initData() {

    }

    override fun initViewBinding(binding: ButtonBarBinding) {
        setupViews(binding)
    }

    fun setupViews(binding: ButtonBarBinding) {
        // Cancels the in-flight request before finishing so its success or failure block cannot
        // touch the screen or fire a result event afterwards.
        ViewUtils.setThrottledClickListenerDefault(binding.closeButton) {
            timeoutJob?.run {
                if (isActive) {
                    cancel()
                }
            }
            stopSpinner()
            EventHelper.trackEvent(ActionOuterClass.Action.CloseClick)
            paymentIntentHelper.reset()
            finish()
        }
        // The as? cast yields null for a wrong type, so only a throwing read reaches onFailure;
        // the return there exits setupViews, skipping the retry listener and the first load.
        runCatching { intent.getSerializableExtra("DEEPLINKINFO") as? DeepLinkInfo }
            .onFailure {
                EventHelper.trackEvent(
                    ActionOuterClass.Action.ATOME_APP_DEBUG,
                    params = mapOf("throwable" to it.message.toString())
                )
                finish()
                return
            }
            .onSuccess { deepLinkInfo = it }
        // A retry reruns the whole flow: new start time, new spinner listener, new job and a new
        // 15-second timeout.
        binding.actionButton.setOnClickListener {
            EventHelper.trackEvent(ActionOuterClass.Action.TryAgainClick)
            toStatusLoading()
        }
        toStatusLoading()
    }

    @SuppressLint("CheckResult")
    private fun toStatusLoading() {
        startTime = System.currentTimeMillis()
        val isQRSource = intent.getBooleanExtra("ISQRSOURCE", false)
        val deepLink = intent.getStringExtra("deepLink")
        // The link-type icon goes into the image slot while the ring below is the background, so
        // both show at once even if this async result lands later.
        setRedirectLinkTypeContent(deepLinkInfo, deepLink) { setIconAndTitle(it) }

        dataBinding.iconRight.setBackgroundDrawable(
            ViewUtils.getDrawable(
                R.drawable.ic_loading_ring
            )
        )
        startSpinner(dataBinding.iconRight, dataBinding.iconRight.background)
        dataBinding.actionButton.visibility = View.INVISIBLE
        dataBinding.iconLeft.show()
        // The result is a pair whose first value is the success flag and whose second is the
        // exception handed to showFailure; each branch removes the pending timeout so it cannot
        // overwrite the outcome.
        timeoutJob = lifecycleScope.launch(Dispatchers.IO) {
            val result = if (deepLinkInfo != null) {
                deepLinkHandler.handlePaymentLink(deepLinkInfo!!, isQRSource)
            }else{
                deepLinkHandler.handleUrl(deepLink)
            }

            if (!result.first) {
                withContext(Dispatchers.Main) {
                    showFailure(result.second)
                }
                mainHandler.removeCallbacksAndMessages(null)
                return@launch
            }
            withContext(Dispatchers.Main) {
                stopSpinner()
                mainHandler.removeCallbacksAndMessages(null)
                EventHelper.trackEvent(
                    ActionOuterClass.Action.RedirectResult,
                    status = ETStatusMessage(
                        status = EventOuterClass.StatusMessage.Status.Success
                    ),
                    params = mapOf("duration" to (System.currentTimeMillis() - startTime).toString())
                )
                finish()
            }
        }
        // Fail the request if it is still running after the timeout
        mainHandler.postDelayed({
            // Runs on the main thread after 15000 ms; if the job already completed, nothing
            // happens, otherwise it is cancelled and failure is shown with code "0x10".
            timeoutJob?.run {
                if (isActive) {
                    cancel()
                    showFailure(AtomeException("0x10", "request timeout", null))
                }
            }
        }, 15000L)
    }

    @Suppress("ReturnCount")
    private fun setRedirectLinkTypeContent(
        deepLinkInfo: DeepLinkInfo?,
        deepLink: String?,
        action: (LinkType?) -> Unit
    ) {
        // With neither source, the action runs at once with null, giving the scan icon and the
        // generic redirecting title.
        if (deepLinkInfo == null && deepLink == null) {
            action(null)
            return
        }
        // Decoding runs off the main thread and the action is delivered back on Main; a null
        // decode result also ends in a null link type.
        lifecycleScope.launch(Dispatchers.IO) {
            val result = if (deepLinkInfo != null) {
                deepLinkInfo
            } else {
                deepLinkHandler.decodeDeeplinkInfo(Uri.parse(deepLink))
            }

            withContext(Dispatchers.Main) {
                action(result?.linkType)
            }
        }
    }

    private fun setIconAndTitle(linkType: LinkType?) {
        dataBinding.iconRight.setImageDrawable(getLinkTypeDrawable(linkType))
        dataBinding.titleTextView.setText(getLinkTypeTitleRes(linkType))
    }

    /**
     * The loading flag only picks between the two tokenization icons; every other link type,
     * including null, gets the scan icon.
     */
    private fun getLinkTypeDrawable(linkType: LinkType?, loading: Boolean = true) =
        when (linkType) {
            LinkType.TO_TOKENIZATION -> ViewUtils.getDrawable(
                if (loading) R.drawable.ic_redirect_link_acc else R.drawable.ic_redirect_link_shape
            )
            else -> ViewUtils.getDrawable(R.drawable.ic_redirect_scan)
        }

    private fun getLinkTypeTitleRes(linkType: LinkType?): Int =
        when (linkType) {
            LinkType.TO_TOKENIZATION -> R.string.atome_redirect_link_account
            else -> R.string.redirecting
        }

    override fun eventPage(): ETLocation {
        return ETLocation(Page.PageName.PaymentRedirect, null)
    }

    private fun startSpinner(ringView: View, ringDrawable: Drawable) {
        val rotateDrawable = RotateDrawable().apply {
            drawable = ringDrawable
            fromDegrees = 0f
            toDegrees = 360f
            pivotX = 0.5f
            pivotY = 0.5f
        }
        // A new listener is added on every start; stopSpinner clears them all, and retry only
        // becomes reachable after showFailure has called it.
        spinnerAnimator.addUpdateListener { valueAnimator ->
            val level = valueAnimator.animatedValue as Int
            rotateDrawable.level = level
            ringView.setBackgroundDrawable(rotateDrawable)
        }
        spinnerAnimator.start()
    }

    private fun stopSpinner() {
        // Listeners are removed before end(), because end() jumps to the final value and fires one
        // last update that would otherwise redraw the ring.
        spinnerAnimator.removeAllUpdateListeners()
        if (spinnerAnimator.isStarted) {
            if (spinnerAnimator.isRunning) {
                spinnerAnimator.end()
            }

            spinnerAnimator.cancel()
        }
    }

    /**
     * Repaints the link-type icon in its non-loading form, swaps the ring for the failure
     * background and reveals retry; the failure event is tracked only when an exception is given.
     */
    private fun showFailure(exception: AtomeException?) {
        stopSpinner()
        val deepLink = intent.getStringExtra("deepLink")

        setRedirectLinkTypeContent(deepLinkInfo, deepLink) {
            dataBinding.iconRight.setImageDrawable(getLinkTypeDrawable(it, false))
        }

        dataBinding.iconRight.setBackgroundDrawable(ViewUtils.getDrawable(R.drawable.ic_loading_fail))
        dataBinding.titleTextView.setText(R.string.payment_request_middle_page_tv_status_fail)
        dataBinding.actionButton.visibility = View.VISIBLE
        dataBinding.iconLeft.hide()
        exception?.run {
            EventHelper.trackEvent(
                ActionOuterClass.Action.RedirectResult,
                status = ETStatusMessage(
                    status = EventOuterClass.StatusMessage.Status.Failure,
                    stateCode = errorCode,
                    message = "$errorMessage:${meta ?: ""}"
                ),
                params = mapOf("duration" to (System.currentTimeMillis() - startTime).toString())
            )
        }
    }

    /**
     * No super call, so the system back action never closes this page.
     */
    override fun onBackPressed() {
        //Don't handle this event
    }

    @Suppress("PrivateAPI")
    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        // Dark status bar icons over a transparent status bar.
        window.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }
}
