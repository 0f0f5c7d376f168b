/*
 * Hosts a KYC web page that asks, through openKycPage on its DSBridge handler, to open a step by
 * name. The request is routed on the UI thread. A liveness request is passed to FaceLivenessHelper
 * along with the handler. An OCR request answers SUCCESS and steps back in the flow. Any other
 * name answers GOTO_KYC_PAGE_FAILED and logs a debug event. The view model's current module picks
 * the analytics page, and permission results are forwarded to FaceLivenessHelper.
 */
package com.briretia.paylater.widget.webview.ui

import android.widget.Toast
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventHelper
import com.briretia.core.utils.JsonUtils
import com.briretia.core.utils.ResourceUtils
import com.briretia.paylater.moudle.kyc.KycViewModel
import com.briretia.paylater.utils.showSettingsDialog
import org.json.JSONObject
import android.webkit.PermissionRequest
import proto.ActionOuterClass
import proto.Page
import wendu.dsbridge.CompletionHandler

@Route(path = "/path/landing_page_kyc")
class KYCLandingPageOfflineActivity : BaseActivity() {
    val kycViewModel: KycViewModel by viewModels()

    override fun openKycPage(pageName: String?, handler: CompletionHandler<Any>) {
        // Bridge calls may arrive off the main thread, and the branches below touch flow
        // navigation, so they are posted to the UI thread.
        runOnUiThread {
            handleKycPageAction(pageName, this, handler)
        }
    }

    /**
     * 处理 pageName 字段
     */
    private fun handleKycPageAction(
        pageName: String?,
        activity: KYCLandingPageOfflineActivity,
        handler: CompletionHandler<Any>
    ) {
        // A null pageName matches no case and takes the failure branch; it is then tracked as the
        // text "null".
        when (pageName) {
            "LIVENESS_CHECKING" -> {
                FaceLivenessHelper.startLiveness(
                    activity,
                    handler
                )
            }

            "OCR" -> {
                // The page receives {"code":"SUCCESS"} before goBack leaves it, so the answer is
                // sent while the bridge is still attached.
                val result = JsonUtils.toJson(mapOf("code" to "SUCCESS"))
                handler.complete(JSONObject(result))
                activity.flowEngine.goBack()
            }
            else -> {
                val messageId: Int = R.string.cannot_process_request
                val result = JsonUtils.toJson(
                    mapOf(
                        "code" to "GOTO_KYC_PAGE_FAILED",
                        "message" to ResourceUtils.getString(messageId)
                    )
                )
                // The same code and localized message are also sent as a debug event, with
                // pageName added so the unknown name can be seen.
                handler.complete(JSONObject(result))
                EventHelper.trackEvent(
                    ActionOuterClass.Action.ATOME_APP_DEBUG,
                    params = mapOf(
                        "code" to "GOTO_KYC_PAGE_FAILED",
                        "pageName" to pageName.toString(),
                        "message" to ResourceUtils.getString(messageId)
                    )
                )
            }
        }
    }

    override fun updateProgressBar() {
        // Requires inProgressValue to hold at least two entries. For example, [5, 2] sets the
        // total to 5 and passes the pair (2, 1f) to setProgress.
        progressBar.totalCount = flowEngine.inProgressValue[0]
        progressBar.setProgress(flowEngine.inProgressValue[1] to 1f)
    }

    // 活体检测：把结果回传给 H5 并推进流程
    fun handleLivenessLandingPageLogic(handler: CompletionHandler<Any>) {
        // Once the check reports back, its code and message go to the page, and then the flow
        // steps back.
        kycViewModel.startLivenessCheck { code, message ->
            handler.complete(
                JSONObject(
                    JsonUtils.toJson(
                        mapOf(
                            "code" to code,
                            "message" to message
                        )
                    )
                )
            )
            flowEngine.goBack()
        }
    }

    // 相机权限被拒绝
    fun showCameraPermissionDenied() {
        Toast.makeText(this, R.string.camera_permission_denied_hint, Toast.LENGTH_SHORT).show()
    }

    // 相机权限不再询问
    fun showCameraPermissionNeverAsk() {
        Toast.makeText(this, R.string.camera_permission_never_ask_hint, Toast.LENGTH_SHORT).show()
        // The system will not prompt again, so the dialog offers a path to the app settings.
        showSettingsDialog(this, R.string.request_camera, R.string.camera_open_seting)
    }

    // 直接继续权限请求
    fun handlePermissionRequest(request: PermissionRequest) {
        // Grants exactly the resources the page asked for, so the WebView request goes ahead.
        request.grant(request.resources)
    }

    override fun eventPage(): ETLocation {
        // A null current module gives PageNull.
        return when (kycViewModel.currentModule?.module) {
            "OCR" -> ETLocation(Page.PageName.IdPhotoUploadTutorial)
            "LIVENESS_CHECKING" -> ETLocation(Page.PageName.FacialVerificationTutorial)
            else -> ETLocation(Page.PageName.PageNull)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: kotlin.Array<out String>,
        grantResults: IntArray
    ) {
        // The base handling runs first; the helper then receives the same request code and
        // results.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        FaceLivenessHelper.onPermissionResult(this, requestCode, grantResults)
    }
}
