/*
 * Base view model for adding a payment method. It starts a binding through the repo, then verifies
 * the result, carrying the reference number between verification calls in an atomic holder. Flags
 * collected by addFlag decide whether scenario extras go into the init request, and as a
 * PaymentBindingHost it supplies per-channel page extras.
 */
package com.briretia.payment.v1.bind.ui.viewModel

import android.os.Bundle
import androidx.core.os.bundleOf
import app.payment.action.PaymentBindingHost
import app.payment.action.getConfirmRequired
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.commonbiz.network.ActionForm
import com.briretia.commonbiz.network.PaymentBindingInitReq
import com.briretia.commonbiz.network.PaymentBindingResultReq
import com.briretia.commonbiz.network.PaymentBindingResultResp
import com.briretia.commonbiz.user.UserRepo
import com.briretia.core.network.data.ApiSuccessResponse
import com.briretia.core.utils.getString2
import com.briretia.core.view.ImproveInfoProgressIndicator
import com.briretia.payment.v1.bind.data.BindPaymentMethodRepo
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.map

abstract class BaseAddPaymentMethodViewModel(
    open val repo: BindPaymentMethodRepo,
    private val userRepo: UserRepo
) : BaseViewModel(), PaymentBindingHost {
    /**
     * Set only from successful verification responses; read as an empty string while still unset.
     */
    var referenceNoRef = AtomicReference<String>()
        private set
    /**
     * A single true entry is enough to drop the scenario extras from every later initBinding
     * request.
     */
    private val flags = mutableListOf<Boolean>()

    val progressSteps: List<ImproveInfoProgressIndicator.ItemStatusInfo> by lazy {
        createProgressSteps()
    }

    /**
     * Three step entries: the first two with status 2 and the last with 1. Built once, on first
     * access to progressSteps.
     */
    private fun createProgressSteps(): List<ImproveInfoProgressIndicator.ItemStatusInfo> {
        return listOf(
            ImproveInfoProgressIndicator.ItemStatusInfo(2),
            ImproveInfoProgressIndicator.ItemStatusInfo(2),
            ImproveInfoProgressIndicator.ItemStatusInfo(1)
        )
    }

    var referenceNo: String? = null
    var isVerifying = false

    fun addFlag(value: Boolean) {
        flags.add(value)
    }

    fun initBinding(
        subType: String?,
        paymentMethodType: String,
        countryCode: String?,
        source: String?,
        scenario: String?,
        isScbLoan: Boolean?
    ) = repo.initPaymentMethodBinding(
        PaymentBindingInitReq(
            subType,
            paymentMethodType,
            countryCode,
            // Extra data is only sent for a scenario while no flag has been set
            if (scenario != null && !flags.any { it }) {
                // Null inputs get defaults here: a null source becomes "BNPL" and a null isScbLoan
                // becomes false.
                mapOf(
                    "source" to (source ?: "BNPL"),
                    "scenario" to scenario,
                    "isScbLoan" to (isScbLoan == true)
                )
            } else {
                null
            }
        )
    )

    /**
     * A missing payment method type on the form falls back to "USER_CARD".
     */
    fun verifyCardBindingResult(actionForm: ActionForm) = repo.verifyPaymentBindingResult(
        PaymentBindingResultReq(
            referenceNoRef.get() ?: "",
            actionForm.paymentMethodType ?: "USER_CARD",
            isVerifying,
            actionForm,
            actionForm.getConfirmRequired()
        )
    ).map { response ->
        if (response is ApiSuccessResponse<*>) {
            // If the success response carries no reference number, the stored one is kept.
            referenceNoRef.set(
                (response.data as PaymentBindingResultResp?)?.referenceNo ?: referenceNoRef.get()
            )
        }
        response
    }

    /**
     * "EDDA" gets a close button and the bank-link title. Any other channel gets the 3DS title and
     * no close button. The scenario argument is not used.
     */
    override fun buildChannelExtras(channel: String, scenario: String?): Bundle {
        return bundleOf(
            "extra_show_close_button" to (channel == "EDDA"),
            "extra_page_title" to if (channel == "EDDA") {
                getString2(R.string.link_bank_account)
            } else {
                getString2(R.string.threeds_verification)
            }
        )
    }
}
