/*
 * Shows a gift card page in a web view and lets the user mark that card as used. onCreate reads
 * the page URL from the arguments, and initViewBinding loads it and parses the "extra" JSON into
 * the view model's selected id and status. The fragment observes that status to set the subtitle
 * button's label and whether it is enabled. Tapping the subtitle logs an event and opens a confirm
 * popup. Confirming starts a request whose flow drives the loading dialog, the button state and
 * the shared status, and it logs a result event on success or on error.
 */
package com.briretia.paylater.moudle.stylewebview.giftCard

import kotlinx.coroutines.Dispatchers

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.StyleWebViewBinding
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.VoucherDetail
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.analytics.EventHelper
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.LoadingDialogUtils.dismissLoading
import com.briretia.core.utils.setThrottledClickListenerDefault
import com.briretia.core.utils.LoadingDialogUtils.showLoading
import com.briretia.core.utils.getString2
import com.briretia.core.view.ConfirmPopup
import com.briretia.paylater.moudle.stylewebview.vocher.VoucherExtra
import com.briretia.paylater.utils.CommonUiUtils
import com.google.gson.Gson
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import proto.EventOuterClass
import proto.Page
import timber.log.Timber

class GiftCardFragment : GiftCardBaseFragment<StyleWebViewBinding>() {

    private val viewModel: GiftCardViewModel by viewModels()

    /**
     * Null when there are no arguments or no "initialUrl" key, in which case initViewBinding loads
     * no page.
     */
    private var initialUrl: String? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_style_webview_gift_card
    }

    override fun initData() {}

    override fun name(): String {
        return "giftCard"
    }

    override fun getEventLocation(): ETLocation {
        return ETLocation(Page.PageName.RewardUsageDetail)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigns whatever the lookup returns, null included, so a missing key clears any earlier
        // value.
        arguments?.getString("initialUrl").apply {
            initialUrl = this
        }
    }

    override fun initViewBinding(binding: StyleWebViewBinding) {
        activity?.run { changeTitlebarColor(this, R.color.black_100) }
        initialUrl?.run { dataBinding.webView.loadUrl(this) }
        val extraJson = arguments?.getString("extra")
        // If parsing throws, the error is logged and extra becomes null, so both selectedId and
        // markResult are set to null; the observer ignores null, and the subtitle keeps its layout
        // state.
        runCatching { Gson().fromJson(extraJson, VoucherExtra::class.java) }
            .onFailure { Timber.e("GiftCardsFragment extra json error") }
            .getOrNull().let { extra ->
                viewModel.selectedId = extra?.transactionId
                viewModel.markResult.value = extra?.status
            }
        dataBinding.apply {
            // The back icon finishes the whole host activity rather than popping this fragment.
            iconView.setOnClickListener { onBackClick(iconView) }
            subtitleView.setThrottledClickListenerDefault { onUsedClick() }
        }
        // Each new status, whether parsed from the arguments or set after a successful request,
        // passes through here to refresh the subtitle button.
        viewModel.markResult.observe(this) { statusResult ->
            statusResult?.run { onVoucherStatusChanged(statusResult) }
        }
    }

    private fun changeTitlebarColor(activity: Activity, @ColorRes color: Int) {
        // Clearing every system UI flag, including the light status bar flag, makes the status bar
        // icons light so they show against the dark bar colour.
        activity.window?.decorView?.systemUiVisibility = 0
        activity.window?.statusBarColor = ContextCompat.getColor(activity, color)
    }

    private fun onBackClick(view: View) {
        activity?.finish()
    }

    private fun onUsedClick() {
        EventHelper.trackEvent(
            ActionOuterClass.Action.UsedRewardClick,
            params = mapOf(
                "voucherId" to viewModel.selectedId
            )
        )
        ConfirmPopup.Builder(requireContext())
            .setTitle("Mark gift card as used?")
            .setConfirmText(getString2(R.string.voucher_used_dialog_sure))
            .setCancelText(getString2(R.string.paylater_cancel))
            .setOnConfirm { onUsedConfirmed() }
            .showPopup(requireContext())
    }

    /**
     * Only ACTIVE enables the button, so a card that is USED or EXPIRED cannot be marked again;
     * because the when is an expression, it must cover every status value.
     */
    private fun onVoucherStatusChanged(status: VoucherDetail.VoucherStatus) {
        dataBinding.subtitleView.run {
            isEnabled = status == VoucherDetail.VoucherStatus.ACTIVE
            text = when (status) {
                VoucherDetail.VoucherStatus.ACTIVE -> getString2(R.string.voucher_used_dialog_sure)
                VoucherDetail.VoucherStatus.USED -> getString2(R.string.voucher_tabbar_used)
                VoucherDetail.VoucherStatus.EXPIRED -> getString2(R.string.voucher_tabbar_expired)
            }
        }
    }

    private fun onUsedConfirmed() {
        markCardAsUsed()
    }

    private fun markCardAsUsed() {
        // Without a selected id, no request is sent and the user gets no feedback.
        val id = viewModel.selectedId ?: return
        // Collecting inside lifecycleScope ties the request to the fragment's lifecycle, so
        // destroying the fragment cancels it.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.markCardAsUsed(id).asFlowResource().onSuccess { detail ->
                    dismissLoading()
                    // This triggers the observer, which switches the label to the used text and
                    // leaves the button disabled.
                    viewModel.markResult.value = VoucherDetail.VoucherStatus.USED
                    EventHelper.trackEvent(
                        ActionOuterClass.Action.UsedRewardResult,
                        status = ETStatusMessage(
                            status = EventOuterClass.StatusMessage.Status.Success
                        ),
                        params = mapOf(
                            "voucherId" to viewModel.selectedId
                        )
                    )
                }.onRunning {
                    // Disabling the button while the request runs stops repeated taps from sending
                    // duplicate requests.
                    dataBinding.subtitleView.isEnabled = false
                    showLoading()
                }.onError { _, code, msg ->
                    dataBinding.subtitleView.isEnabled = true
                    // The loading dialog is closed before the error is shown, and the button was
                    // re-enabled just above so the user can try again.
                    dismissLoading()
                    CommonUiUtils.showErrorAndFinish(requireActivity(), msg)
                    // The failure event records the server's code and message along with the
                    // voucher id, matching the success event's parameters.
                    EventHelper.trackEvent(
                        ActionOuterClass.Action.UsedRewardResult,
                        status = ETStatusMessage(
                            status = EventOuterClass.StatusMessage.Status.Failure,
                            message = msg,
                            stateCode = code
                        ),
                        params = mapOf(
                            "voucherId" to viewModel.selectedId
                        )
                    )
                }.collect()
        }
    }
}
