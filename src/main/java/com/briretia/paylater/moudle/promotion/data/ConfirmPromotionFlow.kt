/*
 * Sends an apply-promotion request with the operation fixed to APPLY and emits its one response in
 * a cold flow. It matches previewPromotion except for that operation string.
 */
package com.briretia.paylater.moudle.promotion.data

import com.briretia.commonbiz.network.ApiService
import com.briretia.commonbiz.network.ApplyPromotionReq
import kotlinx.coroutines.flow.flow

fun PromotionRepo.confirmPromotion(
    paymentId: String?,
    selectedPromotionIds: List<String>?,
    promoCode: String?,
    atomePlusPoints: Int?,
    paymentMethodType: String?,
    aaclubPaymentInstrumentId: String?
) = flow {
    // A null paymentId is sent as an empty string, while every other null argument is passed
    // through unchanged.
    emit(
        apiFactory.getService(ApiService::class.java).applyPromotion(
            ApplyPromotionReq(
                paymentId = paymentId.orEmpty(),
                operation = "APPLY",
                selectedVoucherUserRecordIds = selectedPromotionIds,
                promoCode = promoCode,
                atomePlusPoints = atomePlusPoints,
                paymentMethodType = paymentMethodType,
                aaclubPaymentInstrumentId = aaclubPaymentInstrumentId
            )
        )
    )
}
