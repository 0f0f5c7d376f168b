package com.briretia.paylater.moudle.scan.newScan

import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.cache.BroadCastRepo
import com.briretia.commonbiz.cache.BroadCastUtil
import com.briretia.commonbiz.mvi.base.AbstractMviViewModel
import com.briretia.commonbiz.mvi.base.CommonEvent
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onResourceFailure
import com.briretia.core.network.vo.onResourceStart
import com.briretia.core.network.vo.onResourceSuccess
import com.briretia.core.utils.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import store.KeyValueStore

/**
 * Drives the card QR screen: it posts scanned codes and looks up the broadcast CTA for the card QR
 * location.
 */
class CardQrViewModel(private val cardQrRepo: CardQrRepo, private val broadcastRepo: BroadCastRepo) :
    AbstractMviViewModel<CardQrState, CardQrAction, CardQrEvent>(CardQrState()) {

    private fun fetchQRBroadcast() {
        sendEvent(CardQrEvent.Loading(true))
        viewModelScope.launch(Dispatchers.IO) {
            broadcastRepo.fetchBroadcast(BroadCastUtil.getCardQrLocation())
                .asFlowResource()
                .onResourceStart {
                    sendCommonEvent(CommonEvent.Loading(true))
                }
                .onCompletion {
                    sendCommonEvent(CommonEvent.Loading(false))
                }
                .onResourceSuccess {
                    // CTA of the first broadcast aimed at the card QR location
                    val cta = it?.broadcasts?.firstOrNull { value -> value.locations.contains(BroadCastUtil.getCardQrLocation()) }?.cta
                    // No broadcast targets this location, or the matching one has no CTA, so the
                    // screen is dismissed.
                    if (cta == null) {
                        sendEvent(CardQrEvent.Loading(false))
                        sendEvent(CardQrEvent.Dismiss)
                    } else {
                        sendEvent(CardQrEvent.Loading(true))
                        sendEvent(CardQrEvent.ShowCta(cta))
                    }
                }
                .onResourceFailure { throwable, code, message ->
                    sendEvent(CardQrEvent.Loading(false))
                    // A failed lookup also dismisses, so the screen never waits on a CTA that will
                    // not arrive.
                    sendEvent(CardQrEvent.Dismiss)
                }
                .collect()
        }
    }

    private fun postQrResult(result: String, isFromAlbum: Boolean) {
        viewModelScope.launch(Dispatchers.IO){
            // This label is sent with the code, stored with it and reported in ScanSuccess.
            val scanFrom = if (isFromAlbum) {
                "GALLERY"
            } else {
                "CAMERA"
            }

            cardQrRepo.postQrCode(result, scanFrom).asFlowResource()
                .onResourceSuccess {
                    val map = mapOf("qrCode" to result, "data" to it, "scanFrom" to scanFrom)
                    // The result is saved as JSON before ScanSuccess is sent, so it is in the
                    // store when observers react.
                    KeyValueStore.getInstance()
                        .getStore("name_js_bridge_store_logout_clear").put("logoutClearCardQRCode", JsonUtils.toJson(map))
                    sendEvent(CardQrEvent.ScanSuccess(scanFrom))
                }.onResourceFailure { throwable, code, message ->
                    sendEvent(CardQrEvent.PostFailed(code, message, throwable))
                }.onResourceStart {
                    sendCommonEvent(CommonEvent.Loading(true))
                }.onCompletion {
                    sendCommonEvent(CommonEvent.Loading(false))
                }.collect()
        }
    }

    override fun handleAction(action: CardQrAction) {
        when(action) {
            is CardQrAction.ScanResult -> postQrResult(action.result, action.isFromAlbum)
            is CardQrAction.FetchBroadcast -> fetchQRBroadcast()
        }
    }

}
