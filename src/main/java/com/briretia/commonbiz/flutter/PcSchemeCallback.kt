/*
 * Turns the convenience-store dialog's scheme-selection callback into a Flutter reply. The chosen
 * scheme is serialized to JSON and sent through the held result.
 */
package com.briretia.commonbiz.flutter

import com.briretia.commonbiz.network.PaymentMethodSupportedSchemes
import com.briretia.core.utils.GsonUtils
import com.briretia.paylater.moudle.otc.ConvenienceStoreItemListDialogFragment
import com.briretia.paylater.moudle.payment.card.replySuccess
import io.flutter.plugin.common.MethodChannel

class PcSchemeCallback(private val result: MethodChannel.Result) :
    ConvenienceStoreItemListDialogFragment.OnSchemesSelectedListener {
    override fun onSchemesSelected(pcScheme: PaymentMethodSupportedSchemes) {
        // The reply goes through the imported replySuccess extension rather than calling success
        // directly.
        result.replySuccess(GsonUtils.toJson3(pcScheme))
    }

}
