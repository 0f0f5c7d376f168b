/*
 * Holds one order's loan, billing, fee and payment details as an immutable, serializable data
 * class, and reshapes part of them into a PaymentTenorData for the tenor display. Two small
 * helpers turn nullable counts into yes/no flags, and the conversion method combines the fee,
 * bills, tenor and status with a currency symbol and a string resource.
 */
package com.briretia.commonbiz.network

import androidx.annotation.Keep
import com.briretia.commonbiz.R
import com.briretia.core.utils.ViewUtils
import com.briretia.paylater.utils.CurrencyUtils
import java.io.Serializable

/**
 * Java serialization needs every nested type stored here, such as Bill and MerchantInfo, to be
 * Serializable too, or writing the order fails. The non-null fields must always be given, and
 * needFirstPayment is the only field with a default.
 */
@Keep
data class Order(
    val amountString: String?,
    val bills: List<Bill>?,
    val createTime: Long?,
    val createTimeString: String?,
    val currency: String,
    val daysPastDue: Int,
    val expireTime:Long?,
    val id: String,
    val loanAmount: String,
    val loanId: String,
    val loanStatus: String,
    val merchant: MerchantInfo,
    val merchantId: String,
    val nextDueAmount: Double,
    val nextDueDateTime: Long,
    val nextDueDateTimeString: String,
    val nextDueSeq: Int,
    val status: String,
    val tenor: Int,
    val userId: String,
    val voucherDiscount: String?,
    val appliedVoucherCount: Int?,
    val appliedAtomePlusPoints: Int?,
    val merchantActionUrl: String?,
    val newAddress: Boolean?,
    val repayInAdvanceDays: Int?,
    val canRepayInAdvance: Boolean?,
    val loanAgreementParam: String?,
    val atomePlusInfo: AtomePlusPayInfo?,
    val atomePlusDiscount: String?,
    val clientSecret: String?,

    val svReferenceId:String?,
    val revokeReason: String?,
    val totalAmount: String?,
    val processingFee: String?,
    val processingFeeRate: String?,
    val payableAmount: String?,
    val payableAmountDecimal: Double?,
    val firstOrder: Boolean?,
    val pgRawOrderInfo:String?,
    val signId: String?,
    val pendingRepayment: PendingRepayment?,
    val paymentMethodType: String?,
    val loanAgreements: List<LoanAgreement>?,
    val feeDetails: List<FeeDetail>?,
    val feeMsgs: PaymentPlanFeeMsg?,
    val needFirstPayment: Boolean = true,
    val payTodayAmount: String?,
    val addOnServices: List<AddOnService>?,
    val loanAmountDecimal: Double?,
    val orderAmountExpanded: OrderAmountExpanded?,
    val orderType: String?,
    val orderAmountFormatted:String?,
    val fxRateSummary: FxRateSummary?

) : Serializable {
    // Null points count as zero, so the result is true only for a positive count: null or 0 gives
    // false, 3 gives true.
    fun appliedAtomePlus() = (appliedAtomePlusPoints ?: 0) > 0

    // Same rule as for points: a null or zero voucher count gives false.
    fun appliedVoucher() = (appliedVoucherCount ?: 0) > 0

    // The fee label puts CurrencyUtils' symbol for currency in front of the raw processingFee
    // text, for example the symbol followed by "2.50", and is null when processingFee is null. The
    // free-fee text is read from resources on every call, whatever the fee is.
    fun convertToPaymentTenorData(): PaymentTenorData {

        // Null bills become an empty list. The refunded flag is true only when status equals
        // LoanStatusConstants.refundedStatus. needFirstPayment is passed on and defaults to true
        // when the constructor omits it.
        return PaymentTenorData(
            processingFee?.let { CurrencyUtils.currencySymbol(currency) + it },
            processingFeeRate,
            ViewUtils.getString2(R.string.merchant_home_free_processing_fee),
            bills ?: emptyList(),
            tenor,
            status == LoanStatusConstants.INSTANCE.refundedStatus,
            needFirstPayment = needFirstPayment,
            feeMsgs = feeMsgs
        )
    }


}
