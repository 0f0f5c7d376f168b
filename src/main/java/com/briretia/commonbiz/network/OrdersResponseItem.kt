/*
 * Models one order item from a JSON response, with fields mapped by Gson through their serialized
 * names, and turns its raw status and loan status strings into one display state. getOrderState
 * compares both strings against the constant names of ParamBillState and ParamLoanState and picks
 * a BillState. A missing string, or any pair it does not recognize, ends as UNKNOWN. The type is
 * Serializable, so a whole instance can be passed along.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * createTime is the only field typed as non-null; every other field may be null.
 */
data class OrdersResponseItem(
    @SerializedName("amountString") val amountString: String?,
    @SerializedName("bills") val bills: List<Bill>?,
    @SerializedName("createTime") val createTime: Long,
    @SerializedName("createTimeString") val createTimeString: String?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("expireTime") val expireTime: Long?,
    @SerializedName("id") val id: String?,
    @SerializedName("loanAmount") val loanAmount: String?,
    @SerializedName("loanId") val loanId: String?,
    @SerializedName("loanStatus") val loanStatus: String?,
    @SerializedName("merchant") val merchant: MerchantInfo?,
    @SerializedName("merchantId") val merchantId: String?,
    @SerializedName("nextDueAmountString") val nextDueAmountString: String?,
    @SerializedName("nextDueDateTime") val nextDueDateTime: Long?,
    @SerializedName("nextDueDateTimeString") val nextDueDateTimeString: String?,
    @SerializedName("nextDueSeq") val nextDueSeq: Int?,
    @SerializedName("status") val status: String?,
    @SerializedName("tenor") val tenor: Int?,
    @SerializedName("userId") val userId: String?,
    @SerializedName("voucherDiscount") val voucherDiscount: String?
) : Serializable {
    /**
     * Raw order status values; getName returns each constant's declared name, so PARTIAL_REFUNDED
     * matches the string "PARTIAL_REFUNDED".
     */
    enum class ParamBillState(label: String) {
        NORMAL("NORMAL"),
        PENDING("PENDING"),
        REFUNDED("REFUNDED"),
        PARTIAL_REFUNDED("PARTIAL_REFUNDED"),
        INITIAL("INITIAL"),
        UNKNOWN("nil")
        ;

        fun getName(): String {
            return name
        }
    }

    /**
     * Raw loan status values, matched by constant name in the same way.
     */
    enum class ParamLoanState(label: String) {
        ONGOING("ONGOING"),
        INITIAL("INITIAL"),
        REFUNDED("REFUNDED"),
        REPAID("REPAID"),
        OVERDUE("OVERDUE"),
        REVOKED("REVOKED")
        ;

        fun getName(): String {
            return name
        }
    }
    /**
     * Display results; PENDING and REFUNDED need a specific status and loan status pair, while
     * OVERDUE, ONGOING and REPAID follow the loan status under a given order status.
     */
    enum class BillState {
        UNKNOWN,
        PENDING,
        REFUNDED,
        OVERDUE,
        PARTIAL_REFUNDED,
        REPAID,
        ONGOING
    }

    // Derives the displayed state from the order status and loan status pair.
    fun getOrderState(): BillState {
        // A null or empty value on either side ends the mapping at once, so no later check sees
        // null.
        if (status.isNullOrEmpty() || loanStatus.isNullOrEmpty()) {
            return BillState.UNKNOWN
        }

        if (status == ParamBillState.PENDING.getName() && loanStatus == ParamLoanState.INITIAL.getName()) {
            return BillState.PENDING
        }
        // A full refund counts whether the loan was repaid or refunded.
        if (status == ParamBillState.REFUNDED.getName() && (loanStatus == ParamLoanState.REPAID.getName() || loanStatus == ParamLoanState.REFUNDED.getName())) {
            return BillState.REFUNDED
        }
        // For a partial refund the loan status decides: ONGOING gives PARTIAL_REFUNDED and OVERDUE
        // gives OVERDUE, while INITIAL or REVOKED falls through to UNKNOWN.
        if (status == ParamBillState.PARTIAL_REFUNDED.getName()) {
            if (loanStatus == ParamLoanState.OVERDUE.getName()) {
                return BillState.OVERDUE
            }
            if (loanStatus == ParamLoanState.ONGOING.getName()) {
                return BillState.PARTIAL_REFUNDED
            }
            // A partially refunded order whose loan is refunded or repaid shows as REPAID, not
            // REFUNDED.
            if (loanStatus == ParamLoanState.REFUNDED.getName() || loanStatus == ParamLoanState.REPAID.getName()) {
                return BillState.REPAID
            }
        }

        // A normal order also maps by loan status; NORMAL with a REFUNDED loan is not matched here
        // and yields UNKNOWN.
        if (status == ParamBillState.NORMAL.getName()) {
            if (loanStatus == ParamLoanState.OVERDUE.getName()) {
                return BillState.OVERDUE
            }
            if (loanStatus == ParamLoanState.ONGOING.getName()) {
                return BillState.ONGOING
            }
            if (loanStatus == ParamLoanState.REPAID.getName()) {
                return BillState.REPAID
            }
        }
        // Reached by any unlisted pair, such as status INITIAL, or PENDING with loan ONGOING.
        return BillState.UNKNOWN
    }
}
