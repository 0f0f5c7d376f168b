/*
 * Runs a KYC landing page in a web view with the navigation bar hidden and a transparent
 * background, and logs a sub-page entry event when data is initialised. The page script calls
 * uploadOcr, and the result is handled on the UI thread. A localImage of "OCR" answers the script
 * with SUCCESS and posts an OCR-done result to the host activity's fragment manager under
 * "OCR_LANDING_PAGE". Any other value answers with GOTO_KYC_PAGE_FAILED and logs a debug event.
 * Closing the page posts a closed result under the same key instead of finishing the activity, so
 * the listener decides what happens next.
 */
package com.briretia.paylater.moudle.kyc.landingpage

import android.graphics.Color
import android.webkit.WebView
import androidx.core.os.bundleOf
import com.briretia.commonbiz.R
import com.briretia.commonbiz.user.OCREntity
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.analytics.ETLocation
import com.briretia.core.utils.GsonUtils
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.gone
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.moudle.kyc.newocr.FragmentAction
import com.briretia.paylater.widget.webview.common.AbstractWebFragment.Companion.Arguments
import com.briretia.paylater.widget.webview.common.WebViewJsInterface
import com.blankj.utilcode.util.ThreadUtils
import app.databinding.WebKeyboardBinding
import org.json.JSONObject
import proto.ActionOuterClass.Action
import proto.Page.PageName
import wendu.dsbridge.CompletionHandler

class KycLandingPageFragment : BaseLandingPageFragment() {

    companion object {

        /**
         * The credit application id may be null, and it is read back only for the analytics event
         * in initData.
         */
        fun newInstance(args: Arguments, creditApplicationId: String?) = KycLandingPageFragment().apply {
            arguments = bundleOf(
                "arguments" to args,
                "ARG_CREDIT_APPLICATION_ID" to creditApplicationId,
            )
        }

        /**
         * Completes the script handler exactly once in both branches. For example, "OCR" gives
         * {"code":"SUCCESS"}, while null gives the failure code with a pageName of "null", because
         * toString on a null String? returns "null".
         */
        private fun handleOcrResult(
            localImage: String?,
            handler: CompletionHandler<Any?>,
            fragment: KycLandingPageFragment,
            ocrEntity: OCREntity?
        ) {
            if (localImage == "OCR") {
                handler.complete(
                    JSONObject(
                        GsonUtils.toJson3(
                            mapOf(
                                "code" to "SUCCESS"
                            )
                        )
                    )
                )
                // The script is answered before the result is posted, so the page gets its reply
                // even when the fragment is no longer added and nothing is posted.
                fragment.sendResultToFragment(ocrEntity, true, false)
                return
            }
            handler.complete(
                JSONObject(
                    GsonUtils.toJson3(
                        mapOf(
                            "code" to "GOTO_KYC_PAGE_FAILED",
                            "message" to ViewUtils.getString(R.string.cannot_process_request)
                        )
                    )
                )
            )
            AnalyticsTracker.trackEvent(
                Action.ATOME_APP_DEBUG,
                params = mapOf(
                    "code" to "GOTO_KYC_PAGE_FAILED",
                    "pageName" to localImage.toString(),
                    "message" to ViewUtils.getString(R.string.cannot_process_request)
                )
            )
        }
    }

    fun isRefreshEnabled(): Boolean = false

    override fun getEventLocation(): ETLocation =
        ETLocation(PageName.TakeIdPhoto)

    /**
     * Exposes the bridge object to page scripts. requireActivity throws if the fragment is
     * detached, so this must only run while it is attached.
     */
    override fun getHeaders(): Map<String, Any?>? {
            return mapOf(
                "" to WebViewJsInterface(
                    this,
                    deepLinkHandler,
                    webView,
                    globalConfigUtil,
                    appsFlyer,
                    deviceInfoService,
                    iMobileService,
                    userRepo,
                    requireActivity(),
                    paymentIntent,
                    enumTypesHelper,
                    moEngageManager
                )
            )
        }

    override fun initData() {
        super.initData()

        AnalyticsTracker.trackEvent(
            action = Action.EnterSubPage,
            params = mapOf(
                "subPage" to "Tutorial",
                "creditApplicationId" to arguments?.getString("ARG_CREDIT_APPLICATION_ID")
            )
        )
    }

    override fun setupToolbar() {
        // This is set before the super call so that the base toolbar setup reads the
        // hidden-navigation theme.
        webArguments?.uiTheme = "HIDE_NAVIGATION"
        super.setupToolbar()
    }

    override fun initViewBinding(binding: WebKeyboardBinding) {
        super.initViewBinding(binding)
        // Falls back to an empty title when there are no web arguments.
        webViewModel.title.setValue(webArguments?.title ?: "")
        webView.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onPageFinished2(view: WebView?, url: String?) {
        super.onPageFinished2(view, url)
        dataBinding.topDivider.gone()
    }

    override fun onMainFrameError() {
        super.onMainFrameError()
        dataBinding.loadErrorLayout.root.setBackgroundColor(ViewUtils.getColor(R.color.white))
    }

    override fun uploadOcr(localImage: String?, ocrEntity: OCREntity?, handler: CompletionHandler<Any?>) {
        // Bridge calls can arrive off the main thread, so completing the handler and using the
        // fragment manager are moved to the UI thread.
        ThreadUtils.runOnUiThread {
            handleOcrResult(localImage, handler, this, ocrEntity)
        }
    }

    private fun sendResultToFragment(ocrEntity: OCREntity?, isOcrDone: Boolean, isClosed: Boolean) {
        // The posted block may run after the fragment was detached, and then no result is sent.
        if (isAdded) {
            activity?.supportFragmentManager?.setFragmentResult(
                "OCR_LANDING_PAGE",
                bundleOf("FRAGMENT_RESULT_ACTION" to FragmentAction.LandingPageAction(ocrEntity, isOcrDone, isClosed))
            )
        }
    }

    override fun finishActivity() {
        // Disabling the callback lets later back presses fall through to the default handling. The
        // listener receives isClosed=true with no OCR entity.
        backPressedCallback.isEnabled = false
        sendResultToFragment(null, false, true)
    }
}
