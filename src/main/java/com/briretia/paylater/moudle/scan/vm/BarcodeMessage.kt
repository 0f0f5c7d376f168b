package com.briretia.paylater.moudle.scan.vm

import com.briretia.core.network.vo.Resource
import com.briretia.core.utils.GsonUtils

/**
 * One text message of the barcode web socket, in the app's response form: a code, a message and
 * the data that [PaymentCodeViewModel] reads (paymentId or barcodeContent).
 */
class BarcodeMessage(
    val code: String? = null,
    val message: String? = null,
    val data: Data? = null
) {
    class Data(
        val paymentId: String? = null,
        val barcodeContent: String? = null
    )

    companion object {
        /** A "SUCCESS" code gives a success with the data; any other code, or unreadable text, a failure with that code. */
        fun toResource(text: String): Resource<Data> {
            val message = try {
                GsonUtils.fromJson(text, BarcodeMessage::class.java)
            } catch (e: Exception) {
                return Resource.failed(e, e.message, null, null)
            }
            return if (message?.code == "SUCCESS") {
                Resource.success(message.data, null, message.message, message.code)
            } else {
                Resource.failed(IllegalStateException(message?.message), message?.message, null, null, message?.code)
            }
        }
    }
}
