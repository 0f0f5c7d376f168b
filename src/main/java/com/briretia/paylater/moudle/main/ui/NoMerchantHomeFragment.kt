/*
 * Shows the home screen for users without a merchant: it reflects the user's credit status on the
 * scan and action controls, routes the main action button by credit and payment-method state, and
 * shows a campaign floating button. User data reaches the screen through two LiveData sources, the
 * fragment's own view model and the activity-scoped MainViewModel, and both drive the same credit
 * and banner updates. Popups queued in the fragment's view model are handed to HomePopupHelper
 * when page tracking starts. Campaign popups are requested each time the fragment is visible and
 * resumed.
 */
package com.briretia.paylater.moudle.main.ui

import com.blankj.utilcode.util.SizeUtils

import com.alibaba.android.arouter.launcher.ARouter

import android.Manifest
import android.animation.ValueAnimator
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.network.FloatingButton
import com.briretia.commonbiz.permission.AtomePermission
import com.briretia.commonbiz.user.UserInfo
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.analytics.ETLocation
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.network.vo.Status
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.setVisible
import com.briretia.core.utils.setVisibleOrGone
import com.briretia.paylater.helper.popup.HomePopupHelper
import com.briretia.paylater.moudle.main.ui.viewModel.MainViewModel
import com.briretia.paylater.moudle.main.ui.viewModel.NoMerchantHomeViewModel
import com.briretia.paylater.moudle.paymentService.PaymentServiceRouter
import com.briretia.paylater.utils.showSettingsDialog
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentHomeNoMerchantBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import proto.Page
import timber.log.Timber

@AndroidEntryPoint
class NoMerchantHomeFragment : HiltNoMerchantHomeFragmentBase<FragmentHomeNoMerchantBinding>() {
    @Inject
    lateinit var homePopupHelper: HomePopupHelper

    @Inject
    lateinit var globalConfigUtil: GlobalConfigUtil

    lateinit var binding: FragmentHomeNoMerchantBinding

    /**
     * Scoped to this fragment; it holds the cached user, the pending-popup state and the campaign
     * data.
     */
    private val noMerchantViewModel: NoMerchantHomeViewModel by viewModels()
    /**
     * Shared with the host activity, so refreshes started here also update the activity's user
     * data.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Set only by showCampaignButton, and only when the button has a resource URL, so a
     * campaign-entry click before that does nothing.
     */
    private var floatingButton: FloatingButton? = null

    override fun getLayoutId(): Int = R.layout.fragment_home_no_merchant

    override fun initData() {
    }

    override fun getEventLocation(): ETLocation = ETLocation(Page.PageName.Home)

    override fun endPageTracking() {
        super.endPageTracking()
        (lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    override fun startPageTracking() {
        super.startPageTracking()
        (lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_START)
        // Marks popups as displayed before the pending check, so popups that arrive from this
        // point on are not queued as pending.
        noMerchantViewModel.setPopupDisplayed(true)
        if (noMerchantViewModel.hasPendingPopups()) {
            // Clears the pending flag before the coroutine runs, so a second tracking start before
            // it finishes cannot hand the same popups over twice.
            noMerchantViewModel.setHasPendingPopups(false)
            lifecycleScope.launch {
                homePopupHelper.addPopup(
                    1000,
                    noMerchantViewModel.getPopUps(),
                )
                homePopupHelper.fireChecking(1000)
                // Drops the stored popups only after they are added and checking has fired, so a
                // later tracking start has nothing left to add.
                noMerchantViewModel.setPopUps(null)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // launchWhenResumed holds the popup call until the fragment is resumed. Showing the
            // fragment and resuming it can both trigger this call.
            lifecycleScope.launchWhenResumed {
                homePopupHelper.showCampaignPopupOnResume(requireActivity())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Hidden fragments skip the campaign popup; onHiddenChanged covers the case when the
        // fragment becomes visible again.
        if (!isHidden) {
            lifecycleScope.launchWhenResumed {
                homePopupHelper.showCampaignPopupOnResume(requireActivity())
            }
        }
    }

    override fun initViewBinding(binding: FragmentHomeNoMerchantBinding) {
        this.binding = binding
        binding.setVm(noMerchantViewModel)

        ViewUtils.setTopMargin(binding.ivLogo, globalConfigUtil.getMinFetchInterval() + SizeUtils.dp2px(24.0f))
        // 首页Banner-扫码卡片
        binding.apply {
            includeHeader.apply {
                imageOne.setOnClickListener {
                    // Tapping this header image starts the same pull-to-refresh flow by hand,
                    // which ends in mainViewModel.fetchUserInfo().
                    refreshLayout.autoRefresh()
                }
            }

            layoutLinear.setOnClickListener {
                // layoutLinear may be disabled by setActionButtonsEnabled for blocked or auditing
                // users, which stops this listener from firing.
                requestCameraPermission()
            }

            buttonAction.setOnClickListener {
                val user = noMerchantViewModel.userInfo
                // A null status (no user or no credit info) skips every branch below, so the click
                // only records StartClick.
                var creditAvailable = user?.creditInfoNewFlow?.status

                // A missing user or payment config counts as having no usable payment method.
                val hasBindCard = user?.paymentConfig?.hasUsablePaymentMethod(true) ?: false
                if (creditAvailable != null) {
                    // Branch order matters: an unapplied user always goes to the
                    // personal-information form, even without a card. For example, status "NORMAL"
                    // with no usable payment method opens the add-payment flow, not the scanner.
                    if ("UN_APPLIED" == creditAvailable) {
                        Timber.d("navigator /app/personalInformationEditActivity")
                        ARouter.getInstance()
                            .build("/app/personalInformationEditActivity")
                            .navigation()
                    } else if (!hasBindCard) {
                        AnalyticsTracker.trackEvent(
                            ActionOuterClass.Action.GetMeReadyClick
                        )

                        PaymentServiceRouter.getPaymentBindingService().addPaymentMethods(
                            extras = bundleOf("showProgressBar" to true)
                        )
                    } else if ("NORMAL" == creditAvailable) {
                        navigateToNewScan()
                    }
                }
                // Recorded on every click, whatever branch ran above, including when no navigation
                // happens.
                AnalyticsTracker.trackEvent(ActionOuterClass.Action.StartClick, resolveEventLocation())
            }

            noMerchantViewModel.userLiveData.observe(this@NoMerchantHomeFragment) {
                when (it.status) {
                    Status.SUCCESS -> {
                        val userInfo = it.data as UserInfo?
                        updateCreditStatus(userInfo)
                        // A successful load hides the expired banner but does not restore
                        // layoutContent or scanContainer, which a failure hid.
                        updateScanLayoutVisibility(false)
                    }
                    Status.FAILED -> {
                        updateScanLayoutVisibility(true)
                    }
                    else -> {}
                }
            }

            mainViewModel.userInfoLiveData.observe(this@NoMerchantHomeFragment) {
                when (it.status) {
                    Status.SUCCESS -> {
                        val userInfo = it.data as UserInfo?
                        updateCreditStatus(userInfo)
                        updateScanLayoutVisibility(false)
                        // Only this observer ends the refresh spinner. finishRefresh(false) on
                        // failure marks the refresh as unsuccessful.
                        binding.refreshLayout.finishRefresh()
                    }
                    Status.FAILED -> {
                        updateScanLayoutVisibility(true)
                        binding.refreshLayout.finishRefresh(false)
                    }
                    else -> {}
                }
            }

            refreshLayout.setOnRefreshListener {
                mainViewModel.fetchUserInfo()
            }

            // Shows the cached status right away, before either LiveData delivers fresh data.
            updateCreditStatus(noMerchantViewModel.userInfo)

            // 活动入口
            dataBinding.layoutRelative.setOnClickListener {
                floatingButton?.let {
                    noMerchantViewModel.onCampaignButtonClick(it)
                }
            }
            noMerchantViewModel.floatingButtonLiveData.observe(this@NoMerchantHomeFragment) { floatButton ->
                floatButton?.let {
                    showCampaignButton(floatButton)
                }
            }
            // Runs after the observer is registered, so the result updates floatingButtonLiveData
            // and reaches showCampaignButton.
            noMerchantViewModel.fetchCampaigns()
        }
    }

    private fun showCampaignButton(it: FloatingButton) {
        // A button without a resource URL is neither tracked nor stored, so it cannot be clicked.
        it.resourceUrl?.let { url ->
            floatingButton = it
            AnalyticsTracker.trackEvent(
                action = ActionOuterClass.Action.CampaignFloatButtonDisplay,
                actionLocation = buildEventLocation(),
                params =
                mapOf(
                    "id" to it.id,
                    "displayName" to it.name
                )
            )
            when (it.resourceType) {
                "IMAGE" -> {
                    dataBinding.ivCampaignButton.setVisible(false)
                    dataBinding.lavCampaignButton.setVisible(true)
                    Glide.with(this).load(url).into(dataBinding.ivCampaignButton)
                }

                "LOTTIE" -> {
                    dataBinding.ivCampaignButton.setVisible(true)
                    dataBinding.lavCampaignButton.setVisible(false)
                    dataBinding.lavCampaignButton.setAnimationFromUrl(url)
                    // The Lottie animation loops forever, and each pass plays in reverse of the
                    // one before.
                    dataBinding.lavCampaignButton.setRepeatCount(ValueAnimator.INFINITE)
                    dataBinding.lavCampaignButton.setRepeatMode(ValueAnimator.REVERSE)
                    dataBinding.lavCampaignButton.playAnimation()
                }

                else -> {
                    // An unknown resource type loads nothing into either view.
                    dataBinding.ivCampaignButton.setVisible(true)
                    dataBinding.lavCampaignButton.setVisible(true)
                }
            }
        }
    }

    private fun requestCameraPermission() {
        AnalyticsTracker.trackEvent(
            action = ActionOuterClass.Action.ScanCodeClick,
            actionLocation = resolveEventLocation()
        )

        val permissions = listOf(Manifest.permission.CAMERA)

        // The first callback shows the denied toast and the second opens the settings dialog. The
        // scanner opens through onAction only.
        AtomePermission.requestWithFragment(
            this,
            permissions, {
            showCameraDeniedToast()
        }, {
            showCameraSettingsDialog()
        },
            onAction = {
                navigateToNewScan()
            }
        )
    }

    private fun updateScanLayoutVisibility(isExpired: Boolean) {
        // The true case, which follows a failed user load, swaps the content and scan area for the
        // banner. The false case only hides the banner and leaves the other two views unchanged.
        if (isExpired) {
            dataBinding.layoutBanner?.setVisibleOrGone(true)
            dataBinding.layoutContent?.setVisibleOrGone(false)
            dataBinding.scanContainer?.setVisibleOrGone(false)
        } else {
            dataBinding.layoutBanner?.setVisibleOrGone(false)
        }
    }

    private fun updateCreditStatus(userInfo: UserInfo?) {
        // The scan container is hidden on every status update, whatever the status. Only
        // updateScanLayoutVisibility touches it otherwise.
        binding.scanContainer.setVisible(false)

        val status = userInfo?.creditInfoNewFlow?.status
        when (status) {
            "BLOCKED" -> {
                binding.tvUnableScanTip.setVisible(false)
                // Overdue blocked users get the account-blocked tip. Other blocked users get the
                // blocked-info text built with the country's blockedInfoParam and prefixed with "*
                // ".
                binding.tvUnableScanTip.text = if (userInfo?.creditInfoNewFlow?.isOverdue == true) {
                    getString(R.string.tip_account_blocked)
                } else {
                    "* ${
                    ViewUtils.getString2(
                        R.string.blocked_info_title_toast,
                        BridgeConfig.getInstance().country.blockedInfoParam()
                    )
                    }"
                }
                setActionButtonsEnabled(false)
            }
            "AUDITING" -> {
                binding.tvUnableScanTip.setVisible(false)
                binding.tvUnableScanTip.text =
                    ViewUtils.getString2(R.string.prompt_account_auditing)
                setActionButtonsEnabled(false)
            }
            else -> {
                // Any other status, including null, turns the action controls back on.
                binding.tvUnableScanTip.setVisible(true)
                setActionButtonsEnabled(true)
            }
        }
    }

    private fun setActionButtonsEnabled(enabled: Boolean) {
        // These three views are switched together, so a new action control added to the layout
        // must be added here too, or blocked and auditing users can still use it.
        binding.layoutLinear.isEnabled = enabled
        binding.imageThirteen.isEnabled = enabled
        binding.textEighteen.isEnabled = enabled
    }

    fun showCameraDeniedToast() {
        Toast.makeText(context, R.string.camera_permission_denied_hint, Toast.LENGTH_SHORT).show()
    }

    fun showCameraSettingsDialog() {
        // Shown together with the settings dialog when the permission cannot be asked for again.
        Toast
            .makeText(context, R.string.camera_permission_never_ask_hint, Toast.LENGTH_SHORT)
            .show()
        showSettingsDialog(
            requireContext(),
            R.string.request_camera_title,
            R.string.camera_open_seting
        )
    }

    /**
     * Navigate to new scan page
     */
    fun navigateToNewScan() {
        Timber.d("navigationTo /path/newScan")
        // Navigates with a null context, so ARouter picks the context to launch from itself.
        ARouter.getInstance().build("/path/newScan").navigation(null)
    }

    companion object
}
