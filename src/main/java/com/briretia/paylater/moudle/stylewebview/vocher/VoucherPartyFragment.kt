/*
 * Shows a voucher page in a WebView with a back control and a used-reward button, configured from
 * the fragment arguments. onCreate parses the extra JSON into VoucherExtra, copies transactionId
 * to the activity-scoped view model and observes usedResult and voucherStatus. initViewBinding
 * then loads initialUrl and sets the button from the parsed status. For an ACTIVE voucher,
 * initData shows the message popup and asks the view model for fresh detail. Both observers call
 * unregisterPopup before updating the button. The button opens UsedRewardDialog, whose result
 * comes back through onActionResult.
 */
package com.briretia.paylater.moudle.stylewebview.vocher

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.VoucherDetail
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventHelper
import com.briretia.core.utils.showMessagePopup
import com.briretia.core.utils.unregisterPopup
import com.briretia.paylater.utils.CommonUiUtils
import com.google.gson.Gson
import app.databinding.WebViewCardBinding
import proto.ActionOuterClass
import proto.Page
import timber.log.Timber

class VoucherPartyFragment : VoucherPartyBaseFragment<WebViewCardBinding>() {

    private val viewModel by activityViewModels<VoucherPartyViewModel>()
    /**
     * This is null when the extra argument is missing or its JSON fails to parse. In that case
     * initViewBinding skips the button update and initData does nothing.
     */
    private var extra: VoucherExtra? = null
    private var initialUrl: String? = null

    override fun initViewBinding(binding: WebViewCardBinding) {

        val colorId = R.color.black_100
        // On the host activity window, this clears the system UI visibility flags and sets the
        // status bar to the black_100 colour.
        activity?.let { activity ->
            activity.window?.decorView?.systemUiVisibility = 0
            activity.window?.statusBarColor = ContextCompat.getColor(activity, colorId)
        }

        dataBinding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
                val url = request?.url?.toString()
                // Any URL that does not start with http, such as a custom scheme, goes to the
                // system as an ACTION_VIEW intent. https URLs also start with http, so they stay
                // in the WebView.
                return if (url != null && !url.startsWith("http")) {
                    try {
                        with(Intent(Intent.ACTION_VIEW, Uri.parse(url))) {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                            requireActivity().startActivity(this)
                        }
                    } catch (e: Exception) {
                        // A missing handler app is ignored silently, and other failures are
                        // logged. Either way the method returns true, so the WebView never tries
                        // to load the URL itself.
                        if (e !is ActivityNotFoundException) {
                            Timber.e(e)
                        }
                    }
                    true // 表示已处理，不再加载URL
                } else {
                    super.shouldOverrideUrlLoading(
                        view,
                        request
                    ) // 内部页面或http开头的URL，交由WebView处理
                }
            }
        }

        // The page loads only if initialUrl was supplied in the arguments, which onCreate reads
        // before the view is bound.
        initialUrl?.let { dataBinding.webView.loadUrl(it) }

        dataBinding.caction.setOnClickListener {
            this@VoucherPartyFragment.onBackClick(it)
        }

        dataBinding.btnUsed.setOnClickListener {
            this@VoucherPartyFragment.onUsedRewardClick(it)
        }
        // Without a parsed status, the button keeps its layout defaults until voucherStatus emits.
        extra?.status?.let {
            updateStatusButton(it)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_style_webview_vocher_parter
    }

    override fun initData() {
        // Only an ACTIVE voucher triggers the popup and the detail request; USED, EXPIRED or a
        // null status skip both.
        if (extra?.status == VoucherDetail.VoucherStatus.ACTIVE) {
            activity?.showMessagePopup()
            viewModel.loadVoucherDetail()
        }
    }

    override fun name(): String {
        return "voucher"
    }

    // Listener
    private fun onBackClick(v: View) {
        activity?.finish()
    }
    private fun onUsedRewardClick(v: View) {
        EventHelper.trackEvent(
            ActionOuterClass.Action.UsedRewardClick,
            params = mapOf("voucherId" to extra?.transactionId)
        )
        // The dialog is added to the parent fragment manager and shares this fragment's
        // activity-scoped view model.
        UsedRewardDialog.show(parentFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extraJson = arguments?.getString("extra")
        initialUrl = arguments?.getString("initialUrl")

        // A parse exception is logged and turned into null by getOrNull. Both extra and the view
        // model's transactionId then become null instead of the fragment crashing.
        runCatching {
            Gson().fromJson(extraJson, VoucherExtra::class.java)
        }.onFailure {
            Timber.d("VoucherPartyFragment extra json error")
        }.getOrNull().also {
            extra = it
            viewModel.transactionId = it?.transactionId
        }
        viewModel.usedResult.observe(this, ::onActionResult)
        viewModel.voucherStatus.observe(this, ::onStatusChanged)
    }

    /**
     * On success the button is disabled so the voucher cannot be marked again; on failure
     * showErrorAndFinish gets the message. Nothing happens if the fragment has no activity.
     */
    private fun onActionResult(result: Pair<Boolean, String?>) {
        activity?.let {
            unregisterPopup(it)
            if (result.first) {
                dataBinding.btnUsed.isEnabled = false
            } else {
                CommonUiUtils.showErrorAndFinish(it, result.second)
            }
        }
    }

    private fun onStatusChanged(status: VoucherDetail.VoucherStatus?) {
        activity?.let {
            unregisterPopup(it)
            updateStatusButton(status!!)
        }
    }

    /**
     * The button is enabled only for ACTIVE. The when must be exhaustive, so ACTIVE, USED and
     * EXPIRED each map to their own string.
     */
    private fun updateStatusButton(status: VoucherDetail.VoucherStatus) {
        dataBinding.btnUsed.isEnabled = status == VoucherDetail.VoucherStatus.ACTIVE
        dataBinding.btnUsed.text = when (status) {
            VoucherDetail.VoucherStatus.ACTIVE -> getString(R.string.voucher_party_fragment_used)
            VoucherDetail.VoucherStatus.USED -> getString(R.string.voucher_party_fragment_cannot_used)
            VoucherDetail.VoucherStatus.EXPIRED -> getString(R.string.voucher_party_fragment_expired)
        }
    }

    override fun getEventLocation(): ETLocation = ETLocation(Page.PageName.RewardUsageDetail)
}
