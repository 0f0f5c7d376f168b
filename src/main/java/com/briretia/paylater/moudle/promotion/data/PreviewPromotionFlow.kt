/*
 * Builds the same request as confirmPromotion, but with operation DISPLAY, and emits the service's
 * single response once collected.
 */
package com.briretia.paylater.moudle.promotion.data

import com.briretia.commonbiz.network.ApiService
import com.briretia.commonbiz.network.ApplyPromotionReq
import kotlinx.coroutines.flow.flow

fun PromotionRepo.previewPromotion(
    paymentId: String?,
    selectedPromotionIds: List<String>?,
    promoCode: String?,
    atomePlusPoints: Int?,
    paymentMethodType: String?,
    aaclubPaymentInstrumentId: String?
) = flow {
    // The call runs inside the flow block, so nothing is sent until collection, and each new
    // collection sends it again. Errors from the call reach the collector.
    emit(
        apiFactory.getService(ApiService::class.java).applyPromotion(
            ApplyPromotionReq(
                paymentId = paymentId.orEmpty(),
                operation = "DISPLAY",
                selectedVoucherUserRecordIds = selectedPromotionIds,
                promoCode = promoCode,
                atomePlusPoints = atomePlusPoints,
                paymentMethodType = paymentMethodType,
                aaclubPaymentInstrumentId = aaclubPaymentInstrumentId
            )
        )
    )
}
