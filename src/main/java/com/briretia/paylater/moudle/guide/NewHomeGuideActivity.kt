/*
 * Runs the tutorial screen: a ViewPager2 carousel whose scroll callbacks drive a background
 * switcher, a text presenter and an indicator controller, plus the entry points into login.
 * Adapter positions keep growing as auto-advance steps forward, so every callback reduces them
 * modulo guideItems.size before fanning out to the three managers. Auto-advance runs on
 * mainHandler through one Runnable slot, autoAdvanceRunnable, and the flags isProgrammaticScroll
 * and isAutoAdvance are shared between the scroll callbacks and that runnable. Login goes either
 * to the regular login route or, when biometrics and a key pair are available, through the view
 * model, which answers with a LoginEvent.Login that opens the biometric prompt and sends a signed
 * login task.
 */
package com.briretia.paylater.moudle.guide

import com.alibaba.android.arouter.launcher.ARouter

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.Gravity
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvi.base.MviSideEffect
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.analytics.EventHelper
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.utils.DeviceInfo2
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.getString2
import com.briretia.core.utils.hide
import com.briretia.core.utils.setThrottledClickListener
import com.briretia.core.utils.show
import com.briretia.core.view.ConfirmPopup
import com.briretia.log_sdk.LogPrinterHolder
import com.briretia.paylater.challenge.task.ActionHandler
import com.briretia.paylater.challenge.task.LoginTaskFactory
import com.briretia.paylater.moudle.login_new.LoginEvent
import com.briretia.paylater.moudle.login_new.LoginHandler
import com.briretia.paylater.utils.log.LogFlags
import app.databinding.TransferFormBinding
import java.security.Signature
import javax.inject.Inject
import proto.ActionOuterClass.Action
import proto.EventOuterClass.StatusMessage
import proto.Page
import security.biometric.BiometricCallback
import security.biometric.BiometricService
import timber.log.Timber
import mobileservice.AppSettings
import services.ContractPageData

/**
 * Registered with ARouter under this path so other screens can open it by route string instead of
 * by class.
 */
@Route(path = "/path/NewHomeGuideActivity")
class NewHomeGuideActivity : BaseNewHomeGuideActivity() {
    @Inject
    lateinit var iBiometricService: BiometricService

    @Inject
    lateinit var remoteConfigService: ContractPageData

    @Inject
    lateinit var loginManager: LoginHandler

    @Inject
    lateinit var iMobileService: AppSettings

    @Inject
    lateinit var loginTaskFactory: LoginTaskFactory

    /**
     * Read once when the activity is built; guideItems must be non-empty, because its size is the
     * modulo divisor for every carousel position and also sets the indicator count.
     */
    private val guideItems = BridgeConfig.instance.country.guideBackgroundItems
    private val carouselItems = BridgeConfig.instance.country.guideCarouselItems
    private val contentItems = BridgeConfig.instance.country.guideContentItems

    private lateinit var carouselAdapter: GuideCarouselAdapter
    private lateinit var indicatorManager: GuideIndicatorController
    private lateinit var contentManager: GuideTextPresenter
    private lateinit var backgroundManager: BackgroundImageSwitcher
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Back press calls finishAffinity, so it closes every activity in this task, not just this
     * screen.
     */
    private val backPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = finishAffinity()
        }
    /**
     * Set while scrollToPage is animating, so canAutoAdvance holds off until that scroll has
     * finished.
     */
    private var isProgrammaticScroll = false
    /**
     * True only for a scroll started by advanceToNextPage; it is passed to the text presenter
     * during scrolling and cleared on a drag or when the pager goes idle.
     */
    private var isAutoAdvance = false
    private var autoAdvanceRunnable: Runnable? = null
    /**
     * Recorded before inflation so onResume can skip the intent extras when the activity is
     * recreated from saved state.
     */
    private var hasSavedState = false

    override val viewModel: NewHomeGuideViewModel by viewModels()

    /**
     * Every side effect is cast to LoginEvent, so the view model must emit only LoginEvent values
     * here or the cast throws.
     */
    override fun handleUiEvent(event: MviSideEffect) = handleViewEvent(event as LoginEvent)

    private fun handleViewEvent(event: LoginEvent) {
        when (event) {
            is LoginEvent.NoDataLoginEvent -> Unit
            is LoginEvent.Login ->
                startBiometricLogin(event.dvToken, event.powToken, event.nonce)
        }
    }

    override fun eventPage(): ETLocation = ETLocation(Page.PageName.Tutorial)

    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        hasSavedState = savedInstanceState != null
        // A layout-fullscreen decor lets the guide content draw under the status bar, which is
        // made transparent; the light-status-bar flag keeps its icons readable on a light
        // background.
        val flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.decorView?.systemUiVisibility = flags
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    override fun getLayoutId(): Int = R.layout.activity_new_home_guide

    override fun setupBinding(binding: ViewDataBinding) {
        onBindingReady(binding as TransferFormBinding)
    }

    override fun handleSavedState(savedInstanceState: Bundle?) {
        // The log printer config comes from the remote log strategy, with the debug flag mixed in
        // by LogFlags, before the click listeners are attached.
        LogPrinterHolder.helper.applyConfig(LogFlags.withDebugFlag(remoteConfigService.logStrategy()))
        setupClickListeners()
    }

    override fun initViews() {}

    /**
     * The order matters: the four managers are lateinit fields read by the page callback and by
     * initCarouselState, so all of them must be built before the callback is registered or the
     * initial state is bound.
     */
    private fun onBindingReady(binding: TransferFormBinding) {
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        setupCarousel()
        setupIndicators()
        setupContent()
        setupBackground()
        updateCarouselVisibility()
        registerPageCallback()
        initCarouselState()
    }

    private fun setupCarousel() {
        val binding = dataBinding as TransferFormBinding
        carouselAdapter = GuideCarouselAdapter(this, carouselItems, mainHandler)
        binding.pager.adapter = carouselAdapter
        binding.pager.isUserInputEnabled = true
        binding.pager.setCurrentItem(0, false)
    }

    private fun setupIndicators() {
        val binding = dataBinding as TransferFormBinding
        indicatorManager =
            GuideIndicatorController(
                this,
                binding.buttonContainer,
                binding.divider,
            )
    }

    private fun setupContent() {
        val binding = dataBinding as TransferFormBinding
        contentManager =
            GuideTextPresenter(
                this,
                binding.primaryButtonText,
                binding.subtitleText,
                binding.infoContainer,
                contentItems,
            )
    }

    private fun setupBackground() {
        val binding = dataBinding as TransferFormBinding
        backgroundManager =
            BackgroundImageSwitcher(
                binding.imageView,
                binding.closeIcon,
                guideItems,
            )
        // Resets the switcher to its starting state before the first page is bound.
        backgroundManager.reset()
    }

    private fun updateCarouselVisibility() {
        val binding = dataBinding as TransferFormBinding
        // With one item the carousel frame is hidden and any pending auto-advance is cancelled;
        // otherwise one indicator is created per guide item.
        if (carouselAdapter.hasMultipleItems()) {
            binding.frameLayout.visibility = View.VISIBLE
            indicatorManager.setIndicatorCount(guideItems.size)
        } else {
            binding.frameLayout.visibility = View.GONE
            stopAutoAdvance()
        }
    }

    private fun registerPageCallback() {
        val binding = dataBinding as TransferFormBinding
        binding.pager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    onCarouselScrolled(position, positionOffset)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    onCarouselPageSelected(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    onScrollStateChanged(state)
                }
            },
        )
    }

    private fun onCarouselScrolled(
        position: Int,
        positionOffset: Float,
    ) {
        // Maps the ever-growing adapter position onto a guide index, e.g. with 3 guides position 7
        // becomes 1.
        val logicalPosition = position % guideItems.size
        // ViewPager2 reports positionOffset in [0, 1); a positive value means a page is between
        // two pages, and 0 means it rests exactly on a page, which snaps all three managers there.
        if (positionOffset > 0) {
            // An offset below 0.1 marks the very start of a move away from the page, so carousel
            // playback is paused just once, early in the swipe.
            if (positionOffset < 0.1f) {
                carouselAdapter.pauseAll()
            }
            backgroundManager.onPageScrolled(logicalPosition, positionOffset)
            contentManager.onPageScrolled(logicalPosition, positionOffset, isAutoAdvance)
            indicatorManager.onPageScrolled(logicalPosition, positionOffset)
        } else {
            showPage(logicalPosition)
        }
    }

    private fun onCarouselPageSelected(position: Int) {
        val logicalPosition = position % guideItems.size
        val binding = dataBinding as TransferFormBinding
        // The indicator jumps here only for an idle pager, such as a non-animated setCurrentItem;
        // during a drag or settle it follows onPageScrolled and is snapped when the state returns
        // to idle.
        if (binding.pager.scrollState == ViewPager2.SCROLL_STATE_IDLE) {
            indicatorManager.moveIndicatorTo(logicalPosition)
        }
        backgroundManager.showPage(logicalPosition)
        contentManager.selectGuide(logicalPosition)
        // The adapter is given the raw position, not the guide index, because it addresses its own
        // item positions.
        carouselAdapter.resumeAtDelayed(position)
    }

    private fun onScrollStateChanged(state: Int) {
        when (state) {
            // A user drag takes over: auto-advance is cancelled and playback paused until the
            // pager settles to idle again.
            ViewPager2.SCROLL_STATE_DRAGGING -> {
                isAutoAdvance = false
                stopAutoAdvance()
                carouselAdapter.pauseAll()
            }
            ViewPager2.SCROLL_STATE_IDLE -> {
                val binding = dataBinding as TransferFormBinding
                // On idle the adapter resumes at the raw current item and the indicator snaps to
                // its guide index.
                carouselAdapter.resumeAt(binding.pager.currentItem)
                (binding.pager.currentItem % guideItems.size).let(indicatorManager::moveIndicatorTo)
                isAutoAdvance = false
                if (guideItems.size > 1) {
                    // startAutoAdvance cancels any pending runnable first, so each idle restarts
                    // the full 3000 ms wait rather than stacking timers.
                    startAutoAdvance()
                }
            }
            // Playback stays paused while the page animates into place after a fling or
            // programmatic scroll.
            ViewPager2.SCROLL_STATE_SETTLING -> carouselAdapter.pauseAll()
        }
    }

    /**
     * The first page is bound directly because no page callback fires for the initial item.
     */
    private fun initCarouselState() {
        contentManager.bindGuide(0)
        carouselAdapter.restartAt(0)
        (dataBinding as TransferFormBinding).buttonContainer.post {
            indicatorManager.onPageScrolled(0, 0f)
        }
        // The first advance uses the one-shot runnable; it then hands over to the repeating one.
        if (carouselAdapter.getDataSize() > 1) {
            scheduleAutoAdvance()
        }
    }

    /**
     * Prefers the adapter's own smooth scroll lasting SCROLL_ANIMATION_DURATION, whose callback
     * clears the flag; if the adapter declines, it falls back to an animated setCurrentItem and
     * clears the flag on a 750 ms timer instead.
     */
    private fun scrollToPage(page: Int) {
        isProgrammaticScroll = true
        val requested =
            carouselAdapter.smoothScrollToPosition(page, SCROLL_ANIMATION_DURATION) {
                isProgrammaticScroll = false
            }
        if (!requested) {
            (dataBinding as TransferFormBinding).pager.setCurrentItem(page, true)
            mainHandler.postDelayed(
                { isProgrammaticScroll = false },
                SCROLL_ANIMATION_DURATION,
            )
        }
    }

    private fun showPage(index: Int) {
        backgroundManager.showPage(index)
        contentManager.selectGuide(index)
        indicatorManager.moveIndicatorTo(index)
    }

    /**
     * Always moves to currentItem + 1 and never back to 0; the modulo in the callbacks wraps it,
     * e.g. with 3 guides item 2 goes to 3, which shows guide 0.
     */
    private fun advanceToNextPage() {
        isAutoAdvance = true
        scrollToPage((dataBinding as TransferFormBinding).pager.currentItem + 1)
    }

    /**
     * This one-shot runnable is stored in autoAdvanceRunnable, so stopAutoAdvance can cancel it.
     * It advances once after 3000 ms, then hands over to the repeating runnable.
     */
    private fun scheduleAutoAdvance() {
        autoAdvanceRunnable =
            Runnable {
                advanceToNextPage()
                startAutoAdvance()
            }
        mainHandler.postDelayed(
            autoAdvanceRunnable!!,
            AUTO_ADVANCE_DELAY,
        )
    }

    /**
     * The repeating runnable reposts the same instance that is stored in autoAdvanceRunnable, so
     * stopAutoAdvance can always cancel whichever post is pending.
     */
    private fun startAutoAdvance() {
        stopAutoAdvance()
        if (!carouselAdapter.hasMultipleItems()) return

        autoAdvanceRunnable =
            object : Runnable {
                override fun run() {
                    // When advancing is blocked, for example by an ongoing programmatic scroll or
                    // a drag, it retries every 500 ms instead of waiting another 3000 ms.
                    if (canAutoAdvance()) {
                        advanceToNextPage()
                        mainHandler.postDelayed(this, AUTO_ADVANCE_DELAY)
                    } else {
                        mainHandler.postDelayed(this, AUTO_ADVANCE_RETRY_DELAY)
                    }
                }
            }
        mainHandler.postDelayed(autoAdvanceRunnable!!, AUTO_ADVANCE_DELAY)
    }

    private fun stopAutoAdvance() {
        // The runnable is removed from the handler and the slot is cleared, so no pending advance
        // survives a drag, a single-item carousel or onDestroy.
        autoAdvanceRunnable?.let(mainHandler::removeCallbacks)
        autoAdvanceRunnable = null
    }

    private fun canAutoAdvance(): Boolean {
        val binding = dataBinding as TransferFormBinding
        // Requires all three: no programmatic scroll in flight, more than one item, and an idle
        // pager.
        return !isProgrammaticScroll &&
            carouselAdapter.hasMultipleItems() &&
            binding.pager.scrollState == ViewPager2.SCROLL_STATE_IDLE
    }

    /**
     * Keeps a second banned dialog from stacking on top of the first; it is cleared only when the
     * user confirms.
     */
    private var isBannedDialogShowing = false

    override fun onResume() {
        super.onResume()
        // Extras are skipped after recreation from saved state, so the same event is not shown
        // again after, for example, a rotation.
        if (!hasSavedState) {
            // A pending account status event may arrive through the intent extras; it is consumed once
            intent.extras?.let { bundle ->
                runCatching {
                    val eventType = bundle.getString("use_rexception_status_event_type")
                    val responseEventMessage = bundle.getString("use_rexception_status_event_message")
                    // Both keys are removed before any dialog is built, so a later resume cannot
                    // show the event again even if showing it fails.
                    intent.removeExtra("use_rexception_status_event_type")
                    intent.removeExtra("use_rexception_status_event_message")
                    // A banned user needs a non-empty message; a forced logout shows a fixed,
                    // non-cancellable dialog whatever the message; any other type with a non-null
                    // message, including an empty one, falls through to a failure toast.
                    if (eventType == "BANNED_USER" && !responseEventMessage.isNullOrEmpty() && !isBannedDialogShowing) {
                        isBannedDialogShowing = true
                        ConfirmPopup.Builder(this)
                            .setTitle(getString(R.string.general_user_banded_dialog_title))
                            .setContent(responseEventMessage)
                            .setConfirmText(getString2(R.string.got_it))
                            .setShowClose(false)
                            .setOnConfirm {
                                isBannedDialogShowing = false
                            }
                            .showWithDefaults(this)
                    } else if (eventType == "FORCED_LOGOUT") {
                        ConfirmPopup.Builder(this)
                            .setTitle(getString2(R.string.challenge_dialog_verify_failed_title))
                            .setContent(getString2(R.string.challenge_dialog_verify_failed_content))
                            .setShowClose(false)
                            .setGravity(Gravity.CENTER)
                            .setEventName("SecurityVerificationFailed")
                            .setOutsideTouchable(false)
                            .setCancelable(false)
                            .setConfirmText(getString2(R.string.ok_upper))
                            .showWithDefaults(this)
                    } else if (responseEventMessage != null) {
                        ToastUtils.showToast(responseEventMessage, ToastType.FAIL)
                    }
                }.onFailure {
                    // Any exception from reading the extras or building a dialog is only logged,
                    // so onResume still goes on to refresh the quick-login entry.
                    Timber.e(it)
                }
            }
        }

        // Checked on every resume, since biometric availability or the stored key pair can change
        // while the screen is in the background.
        updateQuickLoginVisibility()
    }

    private fun updateQuickLoginVisibility() {
        val binding = dataBinding as TransferFormBinding
        // Quick login shows only when the device can use biometrics and the stored key pair is
        // still valid; otherwise the bottom layout is hidden and the plain get-started button is
        // shown instead.
        val isAvailable = iBiometricService.isBiometricAvailable(this) && iBiometricService.isKeyPairValid()
        if (isAvailable) {
            EventHelper.trackEvent(Action.QuickLoginEntryDisplay)
            binding.bottomLayout.show()
            binding.payButton.hide()
        } else {
            binding.bottomLayout.hide()
            binding.payButton.show()
        }
    }

    private fun setupClickListeners() {
        val binding = dataBinding as TransferFormBinding
        binding.secondaryButtonText.setThrottledClickListener {
            EventHelper.trackEvent(Action.OtherMethodClick)
            navigateToLogin()
        }

        // This click does not open the prompt itself; the prompt opens only when a
        // LoginEvent.Login side effect comes back through handleUiEvent carrying the tokens.
        binding.contentLayout.setThrottledClickListener {
            viewModel.sendAction(GuideState.IdleGuideState)
            EventHelper.trackEvent(Action.QuickLoginClick)
        }

        binding.payButton.setThrottledClickListener {
            navigateToLogin()
            EventHelper.trackEvent(Action.GetStartedClick)
        }
    }

    private fun navigateToLogin() {
        Timber.d("navigator " + "/path/login")
        // Forwards this screen's deepLink and EntrySourcePageName extras to the login route;
        // withTransition(0, 0) passes zero for both enter and exit animations.
        ARouter.getInstance()
            .build("/path/login")
            .withOptionsCompat(null)
            .withTransition(0, 0)
            .withString("deepLink", intent.getStringExtra("deepLink"))
            .withString("EntrySourcePageName", intent?.getStringExtra("EntrySourcePageName"))
            .navigation()
    }

    private fun startBiometricLogin(
        dvToken: String?,
        powToken: String?,
        nonce: Long?,
    ) {
        // Success builds and runs the signed login; a lockout deletes the key pair and offers
        // other methods; a user cancel or negative button is silent; any other error shows its
        // message as a toast. Every error is tracked as a failure, while onFailed only logs.
        iBiometricService.showBiometricPrompt(
            this,
                object : BiometricCallback {
                    override fun onSuccess(signature: Signature?) {
                        Timber.e("Authentication was successful")
                        loginWithBiometric(
                            signature,
                            intent.getStringExtra("deepLink"),
                            intent?.getStringExtra("EntrySourcePageName"),
                            dvToken,
                            powToken,
                            nonce,
                        )

                        EventHelper.trackEvent(
                            Action.QuickLoginResult,
                            status =
                                ETStatusMessage(
                                    status = StatusMessage.Status.Success,
                                ),
                        )
                    }

                    override fun onError(
                        errCode: Int,
                        errString: CharSequence,
                    ) {
                        Timber.e("errCode is $errCode and errString is: $errString")
                        when (errCode) {
                            BiometricPrompt.ERROR_LOCKOUT -> {
                                iBiometricService.deleteKeyPair()
                                showErrorDialog(
                                    getString(R.string.login_too_many_failed_attempts),
                                    getString(R.string.login_too_many_failed_attempts_context),
                                )
                            }
                            BiometricPrompt.ERROR_USER_CANCELED, BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                                // do nothing
                            }
                            else -> {
                                ToastUtils.showToast(
                                    errString.toString(),
                                    ToastType.FAIL,
                                )
                            }
                        }

                        EventHelper.trackEvent(
                            Action.QuickLoginResult,
                            status =
                                ETStatusMessage(
                                    status = StatusMessage.Status.Failure,
                                    message = errString.toString(),
                                ),
                        )
                    }

                    override fun onFailed() {
                        Timber.e("Biometric authentication failed for unknown reason.")
                    }
                },
        )
    }

    /**
     * The signed message is the device UUID and the current time in milliseconds joined by a
     * colon, and the same timestamp is passed to the login task next to the Base64 signature
     * (NO_WRAP, so no line breaks).
     */
    private fun loginWithBiometric(
        mSignature: Signature?,
        deepLink: String?,
        entrySourcePageName: String?,
        dvToken: String?,
        powToken: String?,
        nonce: Long?,
    ) {
        try {
            val androidId = DeviceInfo2.getUUID()
            val timestamp = System.currentTimeMillis()
            val originalText = "$androidId:$timestamp"
            mSignature?.update(originalText.toByteArray())

            val signature = Base64.encodeToString(mSignature?.sign(), Base64.NO_WRAP)
            Timber.e("Signature: $signature")
            Timber.e("Message: $originalText")
            // The previous session and cache are cleared before the new login task is created and
            // run.
            loginManager.logoutAndClearCache()
            val action =
                loginTaskFactory.create(
                    null,
                    timestamp,
                    signature,
                    deepLink,
                    entrySourcePageName,
                    powToken,
                    nonce,
                    dvToken,
                    mapOf("checkedContractDisplayIds" to emptyList<String>()),
                )
            action.doAction(this@NewHomeGuideActivity, null, null)
        } catch (e: Throwable) {
            e.printStackTrace()
            ToastUtils.showToast(getString2(R.string.unable_to_log_in_with_biometrics), ToastType.FAIL)
            iMobileService.recordException(e)
        }
    }

    private fun showErrorDialog(
        title: String?,
        content: String?,
    ) {
        // A null title or content becomes an empty string; the only button leads to the regular
        // login, since the dialog cannot be cancelled or dismissed from outside.
        ConfirmPopup.Builder(this)
            .setTitle(title ?: "")
            .setContent(content ?: "")
            .setShowClose(false)
            .setGravity(Gravity.CENTER)
            .setOutsideTouchable(false)
            .setCancelable(false)
            .setConfirmText(getString(R.string.login_use_another_methods))
            .setOnConfirm { navigateToLogin() }
            .showWithDefaults(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        stopAutoAdvance()
        // Clears every pending post on mainHandler, which is also handed to the carousel adapter,
        // so no delayed work runs on a destroyed activity.
        mainHandler.removeCallbacksAndMessages(null)
    }

    companion object {
        /**
         * Auto-advance waits 3000 ms between pages, retries after 500 ms when blocked, and a
         * programmatic scroll is treated as running for 750 ms.
         */
        private const val AUTO_ADVANCE_DELAY = 3000L
        private const val AUTO_ADVANCE_RETRY_DELAY = 500L
        private const val SCROLL_ANIMATION_DURATION = 750L
    }
}
