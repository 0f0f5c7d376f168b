/*
 * Shows a screen for unlinking a bank account. It opens as a closable page titled for unlinking
 * and places a card for the account in paymentAsset first in the content container. The delete
 * result given to handleDeleted decides the flow. An action form is sent when openLink allows it:
 * success finishes the screen, and the onGotoEddaUnlink callback opens a transition page that
 * queries the delete status. Querying repeats through onTimer until the status is SUCCESS or
 * FAILED, and then the screen finishes. Back presses are ignored while that transition page is
 * visible.
 */
package com.briretia.payment.v1.paymentMethod.ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.QueryDeleteBankAccountResp
import com.briretia.core.analytics.AnalyticsContext
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.analytics.EventData
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.formatResString
import com.briretia.core.utils.goneIf
import com.briretia.core.utils.resString
import com.briretia.paylater.moudle.paymentService.PaymentErrorHandler
import com.briretia.paylater.utils.DateFormatter
import com.briretia.paylater.utils.loadBankIcon
import com.briretia.payment.v1.bind.ui.LinkBankTransitionAction
import com.briretia.payment.v1.bind.ui.LinkBankTransitionPage
import com.briretia.payment.v1.link.ActionFormCallback
import com.briretia.payment.v1.link.PaymentLink
import com.blankj.utilcode.util.j_2
import commonbinding.LayoutBankAccountBinding
import kotlinx.coroutines.launch
import paymenthost.PaymentPageHost
import paymenthost.channelOf
import proto.ActionOuterClass
import proto.EventOuterClass
import proto.Page
import timber.log.Timber

@Route(path = "/paymentV1/operate_bank_account")
class ManageBankAccountActivity : BasePaymentActivity(), PaymentPageHost {

    /**
     * Set in initViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var layoutDataBinding: LayoutBankAccountBinding

    override fun getAnalyticsPage(): AnalyticsContext =
        AnalyticsContext(Page.PageName.ManageAccount, null)

    override fun createPageArguments(
        channel: String,
        extra: String?
    ): Bundle {
        return bundleOf(
            "extra_show_close_button" to true,
            "extra_page_title" to resString(R.string.unlink_bank_account),
        )
    }

    override fun onBackPressed() {
        // The transition page is found by its class-name tag; while it is visible, back does
        // nothing, so the user stays on the status polling.
        val linkBankTransitionPage = supportFragmentManager.findFragmentByTag(LinkBankTransitionPage::class.java.name)
        if (linkBankTransitionPage?.isVisible == true) {
            return
        }
        super.onBackPressed()
    }

    override fun handleDeleted(
        resp: QueryDeleteBankAccountResp?,
        status: String?,
        msg: String?
    ) {
        // Without an action form the screen just finishes; status and msg are never read.
        if (resp?.actionForm != null) {
            PaymentLink.openLink(this, resp.actionForm?.let { channelOf(it) } ?: "", this) { canGo ->
                if (canGo) {
                    // Launched in lifecycleScope, so the coroutine is cancelled if the activity is
                    // destroyed first.
                    lifecycleScope.launch {
                        PaymentLink.sendActionForm(this@ManageBankAccountActivity,
                            resp.actionForm!!, ActionFormCallback(
                                onSuccess = {
                                    finish()
                                },
                                onGotoEddaUnlink = { _, _ ->
                                    gotoLinkTransitionPage(resp)
                                }
                            ))
                    }
                } else {
                    // When openLink reports canGo false, the form is not sent and the screen
                    // finishes.
                    finish()
                }
            }
        } else {
            finish()
        }
    }

    private fun gotoLinkTransitionPage(resp: QueryDeleteBankAccountResp) {
        // The action below runs each status query; it either ends the screen or hands control back
        // through onTimer for another round.
        LinkBankTransitionPage.start(
            this,
            type = "unlink_account",
            action = object : LinkBankTransitionAction<QueryDeleteBankAccountResp> {
                override suspend fun onAction(
                    page: LinkBankTransitionPage<QueryDeleteBankAccountResp>,
                    onTimer: () -> Unit
                ) {
                    // Queries by referenceNo, with "EDDA" used when paymentMethodType is null; a
                    // response with referenceNo R and no type queries (R, "EDDA").
                    model.queryDeleteBankAccount(
                        resp.referenceNo,
                        resp.paymentMethodType ?: "EDDA"
                    ).onRunning().onSuccess { deleteResp: QueryDeleteBankAccountResp?, _: String?, _: String? ->
                        if (deleteResp == null) {
                            // A null response finishes the activity with no toast and no tracking.
                            close()
                        } else {
                            // Only a final status ends the page; any other status goes back to the timer
                            when (deleteResp.deleteStatus) {
                                "SUCCESS", "FAILED" -> {
                                    // The success text, filled with last4 such as "1234", is kept
                                    // only for SUCCESS; for FAILED takeIf yields null, so no toast
                                    // appears and the screen only finishes.
                                    showUnlinkResult(
                                        deleteResp.deleteStatus, formatResString(
                                            R.string.unlink_bank_acount_success,
                                            paymentAsset?.last4 ?: ""
                                        ).takeIf { deleteResp.deleteStatus == "SUCCESS" }
                                    )
                                    AnalyticsTracker.trackAction(
                                        ActionOuterClass.Action.BankAccountUnlinkResult,
                                        page.getTrackPage(),
                                        status = EventData(
                                            EventOuterClass.StatusMessage.Status.Success
                                        ),
                                        immediately = true
                                    )
                                }
                                else -> onTimer()
                            }
                        }
                    }.onError { _, code, message ->
                        AnalyticsTracker.trackAction(
                            ActionOuterClass.Action.BankAccountUnlinkResult,
                            page.getTrackPage(),
                            status = EventData(
                                EventOuterClass.StatusMessage.Status.Failure,
                                message, code
                            ),
                            immediately = true
                        )
                        // The error handler sees code and message first; the message is toasted
                        // only when the handler returns false, and a null message shows nothing.
                        if (!PaymentErrorHandler().handle(code, message)) {
                            message?.let {
                                ToastUtils.toast(it)
                            }
                        }
                        // Any query error finishes the screen, so polling stops after the first
                        // failure.
                        finish()
                    }
                }

                // Finishes the whole activity, not only the transition page.
                fun close() {
                    finish()
                }

            })
    }

    /**
     * Statuses other than SUCCESS and FAILED do nothing and leave the screen open; both calls here
     * pass only those two.
     */
    private fun showUnlinkResult(
        status: String?,
        message: String?
    ) {
        if (status == "SUCCESS") {
            message?.let {
                ToastUtils.showToast(it, ToastType.SUC)
            }
            finish()
        } else if (status == "FAILED") {
            message?.let {
                ToastUtils.showToast(it, ToastType.FAIL)
            }
            finish()
        }
    }

    override fun initViews() {
        // Inflating with the container as parent but not attached gives the root layoutParams for
        // that container, which the cast below needs; the view is added by hand afterwards.
        layoutDataBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.layout_bank_account, binding.contentContainer, false)
        val margin = j_2.e(15f)
        val params = layoutDataBinding.root.layoutParams as ViewGroup.MarginLayoutParams
        // The same margin goes on left, top and right, with none at the bottom.
        params.setMargins(margin, margin, margin, 0)
        layoutDataBinding.root.layoutParams = params

        // Index 0 puts the card before the container's existing children.
        binding.contentContainer.addView(layoutDataBinding.root, 0)

        // With a null paymentAsset the card keeps its layout defaults and only the button text is
        // set.
        paymentAsset?.let {
            layoutDataBinding.tvName.text = it.displayName
            layoutDataBinding.ivLogo.loadBankIcon(it.logoUrl)
            // A last4 of "1234" shows as "**** 1234".
            layoutDataBinding.tvLast4.text = "**** ${it.last4}"
            try {
                // The end date is hidden when expDate is null, though its text is still set with a
                // null argument.
                layoutDataBinding.endDate.goneIf(it.expDate == null)
                layoutDataBinding.endDate.text = formatResString(
                    R.string.end_date,
                    it.expDate?.let { expDate ->
                        DateFormatter.formatDate(
                            expDate,
                            "-"
                        )
                    }
                )
            } catch (e: Exception) {
                // Formatting errors are logged so the rest of the screen still sets up.
                Timber.e(e)
            }
        }
        binding.actionButton.text = getString(R.string.linked_account_unlink)
    }

}
