/*
 * Listens to a barcode socket source on a background coroutine, turns each message into a
 * resource, and publishes the outcome through LiveData. The outcome is either a payment id or raw
 * barcode content, plus session-expired, network-error and visibility flags. Values are set with
 * postValue because they are set off the main thread. The class also masks payment ids for display
 * and renders Code 128 barcodes and logo-bearing QR codes on the IO dispatcher. The source is
 * closed when the view model is cleared and also on an explicit disconnect.
 */
package com.briretia.paylater.moudle.scan.vm

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.core.analytics.EventHelper
import com.briretia.core.network.vo.Status
import com.briretia.core.utils.ViewUtils
import com.briretia.paylater.utils.BarcodeGenerator
import com.blankj.utilcode.util.ImageUtils
import barcode.BarcodeSocketSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.consumeEach
import kotlin.ranges.IntRange
import proto.ActionOuterClass

class PaymentCodeViewModel(private val interactor: BarcodeSocketSource) : BaseViewModel() {
    val networkError = MutableLiveData<Boolean>()
    val sessionExpired = MutableLiveData<Boolean>()
    val paymentId = MutableLiveData<String>()
    val barcodeContent = MutableLiveData<String>()
    val paymentCodeVisible = MutableLiveData(false)

    override fun onCleared() {
        interactor.close()
        super.onCleared()
    }

    fun connectWebSocket() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val channel = interactor.getBarcodeChannel()
                // consumeEach handles messages one at a time until the channel ends, and cancels
                // the channel when the loop exits, whether normally or by exception.
                channel.consumeEach { message ->
                    val resource = BarcodeMessage.toResource(message)
                    when (resource.status) {
                        Status.SUCCESS -> {
                            resource.data?.let {
                                if (it.paymentId.isNullOrEmpty()) {
                                    // no paymentId: publish the raw barcode content instead
                                    barcodeContent.postValue(it.barcodeContent ?: "")
                                } else {
                                    paymentId.postValue(it.paymentId!!)
                                    EventHelper.trackEvent(
                                        ActionOuterClass.Action.BScanCodeResult,
                                        params = mapOf("paymentId" to it.paymentId)
                                    )
                                }
                                // Every successful message clears both error flags and shows the
                                // code, even when only barcode content was published.
                                sessionExpired.postValue(false)
                                networkError.postValue(false)
                                paymentCodeVisible.postValue(true)
                            }
                        }
                        Status.FAILED -> {
                            paymentCodeVisible.postValue(false)
                            // Only this exact code counts as an expired session; any other failure
                            // is a network error, so exactly one of the two flags is true here.
                            if (resource.code == "WEBSOCKET_SESSION_EXPIRED") {
                                sessionExpired.postValue(true)
                                networkError.postValue(false)
                            } else {
                                networkError.postValue(true)
                                sessionExpired.postValue(false)
                            }
                        }
                        else -> {
                        }
                    }
                }
            } catch (e: Throwable) {
                // Failures while getting or reading the channel end up here and are shown as a
                // network error.
                networkError.postValue(true)
                e.printStackTrace()
            }
        }
    }

    fun disconnect() {
        interactor.close()
    }

    // Keeps the first four characters and masks the rest
    fun maskPaymentCode(paymentId: String?): String {
        return if (paymentId.isNullOrEmpty()) ""
        else {
            // Needs at least four characters so that substring 0..3 is valid. For "12345678" the
            // result is "1234 **** ****  " followed by the tap-to-view text, while "123" is
            // returned unmasked.
            if (paymentId.length > 3) {
                paymentId.substring(IntRange(0, 3)) + " **** ****  " + ViewUtils.getString(R.string.payment_code_tap_to_view)
            } else {
                paymentId
            }
        }
    }

    suspend fun generateBarCode(content: String, width: Int, height: Int): Bitmap? {
        return withContext(Dispatchers.IO) {
            BarcodeGenerator.generateCode128(content, width, height)
        }
    }

    suspend fun generateQRCode(content: String?, size: Int): Bitmap? {
        return withContext(Dispatchers.IO) {
            val drawable =
                ImageUtils.drawable2Bitmap(ViewUtils.getDrawable(R.drawable.ic_qr_logo))
            // A null content becomes an empty string, and the logo bitmap comes from the
            // ic_qr_logo drawable.
            BarcodeGenerator
                .generateQrCodeWithLogo(content ?: "", size, drawable!!)
        }
    }
}
