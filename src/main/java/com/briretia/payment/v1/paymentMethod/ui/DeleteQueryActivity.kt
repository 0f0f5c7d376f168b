/*
 * Follows a pending bank-account unlink until the server reports a final status, then closes. The
 * intent must carry a serialized QueryDeleteBankAccountResp. An optional PaymentAsset only
 * supplies the last four digits for the success toast. gotoLinkTransitionPage shows an
 * "unlink_account" transition page whose callback queries the deletion: SUCCESS or FAILED goes to
 * showResult, and any other status calls onTimer. Errors are tracked, offered to
 * PaymentErrorMapper, toasted if still unhandled, and finish the activity.
 */
package com.briretia.payment.v1.paymentMethod.ui

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.boost.FlutterEngineManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.mvvm.base.BaseDataBindingActivity
import com.briretia.commonbiz.network.PaymentAsset
import com.briretia.commonbiz.network.QueryDeleteBankAccountResp
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.analytics.EventHelper
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onSuccessWithMsg
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.getString2
import com.briretia.payment.v1.R
import com.briretia.payment.v1.bind.ui.LinkBankTransitionHandler
import com.briretia.payment.v1.bind.ui.LinkBankTransitionPage
import com.briretia.paylater.moudle.paymentService.PaymentErrorMapper
import com.briretia.paylater.moudle.paymentService.PaymentServiceRouter
import proto.ActionOuterClass.Action
import proto.EventOuterClass.StatusMessage.Status

@Route(path = "/paymentV1/QueryDeleteActivity")
class DeleteQueryActivity : BaseDataBindingActivity() {

    /**
     * Event name published to the Flutter route registry after a successful unlink.
     */
    private val deleteSuccessAction = "ASSET_DELETE_SUCCESS"

    /**
     * Switches to dark status-bar icons over a transparent status bar before the layout is
     * inflated.
     */
    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        window.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    override fun getLayoutId(): Int = R.layout.activity_query_delete

    override fun initViewBinding(binding: ViewDataBinding) {
        // Without a readable QueryDeleteBankAccountResp extra there is nothing to query, so the
        // activity finishes and no transition page is shown.
        val resp = intent.getSerializableExtra("QueryDeleteResult") as? QueryDeleteBankAccountResp ?: run {
            finish()
            return
        }
        // The asset may be missing; the query still runs and only the success text loses its
        // ending digits.
        val asset = intent.getSerializableExtra("PaymentMethodAsset") as? PaymentAsset
        gotoLinkTransitionPage(resp, asset)
    }

    override fun initData() {
    }

    private fun gotoLinkTransitionPage(resp: QueryDeleteBankAccountResp, asset: PaymentAsset?) {
        LinkBankTransitionPage.show(
            this,
            pageType = "unlink_account",
            callback = object : LinkBankTransitionHandler {
                // Each run issues one status query identified by resp.referenceNo; a null
                // paymentMethodType is sent as "EDDA".
                override suspend fun runTransition(
                    page: LinkBankTransitionPage<*>,
                    onTimer: () -> Unit
                ) = PaymentServiceRouter.getPaymentManagementCenter().queryDeleteBankAccount(resp.referenceNo, resp.paymentMethodType ?: "EDDA")
                    .asFlowResource().onSuccessWithMsg { delResp, _, _ ->

                    if (delResp == null) {
                        // A successful call with no body closes the screen without a toast or a
                        // tracked event.
                        finishActivity()
                        return@onSuccessWithMsg
                    }
                    when (delResp.deleteStatus) {
                        "SUCCESS", "FAILED" -> {
                            // For an asset whose last4 is "1234", the success string is formatted
                            // with "1234"; a null asset or last4 gives an empty string.
                            val ending = asset?.last4 ?: ""
                            // FAILED passes a null message, so showResult shows no toast for it
                            // and only finishes.
                            val msg = if (delResp.deleteStatus == "SUCCESS") getString2(com.briretia.commonbiz.R.string.unlink_bank_acount_success, ending) else null
                            showResult(delResp.deleteStatus, msg)
                            EventHelper.trackEvent(
                                action = Action.BankAccountUnlinkResult,
                                actionLocation = page.buildEventLocation(),
                                status = ETStatusMessage(Status.Success),
                                urgent = true
                            )
                        }
                        // Deletion still pending: keep polling
                        else -> onTimer()
                    }
                }.onError { _, code, message ->
                    EventHelper.trackEvent(
                        action = Action.BankAccountUnlinkResult,
                        actionLocation = page.buildEventLocation(),
                        status = ETStatusMessage(Status.Failure, message, code),
                        urgent = true
                    )
                    // A false return means the mapper did not handle this code, so the server
                    // message, if any, is toasted instead.
                    if (!PaymentErrorMapper().handleError(code, message)) {
                        message?.let {
                            ToastUtils.showFailToast(it)
                        }
                    }
                    // Every error ends the activity, whether or not a toast was shown.
                    finish()
                }

                fun finishActivity() {
                    finish()
                }
            }
        )
    }

    private fun showResult(status: String?, msg: String?) {
        // Statuses other than SUCCESS and FAILED match neither branch and leave the activity open;
        // the caller only passes these two.
        when (status) {
            "SUCCESS" -> {
                msg?.let {
                    ToastUtils.showToast(it, ToastType.SUC)
                }
                // Notifies subscribers of deleteSuccessAction in the Flutter route registry with
                // an empty map as payload, before the activity finishes.
                FlutterEngineManager.getInstance().getRouteRegistry().publish(deleteSuccessAction, mapOf<String, Any>())
                finish()
            }
            "FAILED" -> {
                msg?.let {
                    ToastUtils.showToast(it, ToastType.FAIL)
                }
                finish()
            }
        }
    }
}
