package com.briretia.paylater.moudle.scan.newScan

import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.cache.BroadCastRepo
import com.briretia.commonbiz.cache.BroadCastUtil
import com.briretia.commonbiz.mvi.base.AbstractMviViewModel
import com.briretia.commonbiz.mvi.base.ViewAction
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import app.storage3.MmkvManager

/**
 * Turns screen actions into repository calls and one-shot events; both requests run on the IO
 * dispatcher in viewModelScope, so they are cancelled when the view model is cleared.
 */
class CardQrViewModel(private val cardQrRepo: QrRepo, private val broadcastRepo: BroadCastRepo) :
    AbstractMviViewModel<CardQrState, CardQrAction, CardQrEvent>(CardQrState()) {

    private fun fetchQRBroadcast() {
        // Scanning is suspended before the request, so no code is decoded while a broadcast may
        // still need to be shown.
        sendEvent(CardQrEvent.SuspendScan(true))
        viewModelScope.launch(Dispatchers.IO) {
            broadcastRepo.fetchBroadcasts(BroadCastUtil.qrScanPage)
                .asFlowResource()
                .onRunning {
                    sendCommonEvent(ViewAction.ShowLoading(true))
                }
                .onCompletion {
                    // onCompletion runs after success, error or cancellation, so the loader is
                    // hidden in every case.
                    sendCommonEvent(ViewAction.ShowLoading(false))
                }
                .onSuccess {
                    // CTA of the first broadcast aimed at the card QR location
                    val cta = it?.broadcasts?.firstOrNull { value -> value.locations.contains(BroadCastUtil.qrScanPage) }?.cta
                    // A null response, no broadcast for this location or a null CTA all resume
                    // scanning and request camera permission.
                    if (cta == null) {
                        sendEvent(CardQrEvent.SuspendScan(false))
                        sendEvent(CardQrEvent.RequestCameraPermission)
                    } else {
                        // Scanning stays suspended while the broadcast is shown.
                        sendEvent(CardQrEvent.SuspendScan(true))
                        sendEvent(CardQrEvent.ShowBroadcast(cta))
                    }
                }
                .onError { throwable, code, message ->
                    sendEvent(CardQrEvent.SuspendScan(false))
                    // A failed fetch takes the same path as an empty result, so errors never leave
                    // the scanner suspended.
                    sendEvent(CardQrEvent.RequestCameraPermission)
                }
                .collect()
        }
    }

    private fun postQrResult(result: String, isFromAlbum: Boolean) {
        viewModelScope.launch(Dispatchers.IO){
            // The same source label is sent to the server and passed on in Navigate.
            val scanFrom = if (isFromAlbum) {
                "GALLERY"
            } else {
                "CAMERA"
            }

            cardQrRepo.postQrResult(result, scanFrom).asFlowResource()
                .onSuccess {
                    // The decoded text, the server response and its source are stored as JSON in
                    // MMKV before navigating; each new result overwrites the same key.
                    val map = mapOf("qrCode" to result, "data" to it, "scanFrom" to scanFrom)
                    MmkvManager.getInstance()
                        .openMmkv("name_js_bridge_store_logout_clear").putString("logoutClearCardQRCode", JsonUtils.toJson(map))
                    sendEvent(CardQrEvent.Navigate(scanFrom))
                }.onError { throwable, code, message ->
                    sendEvent(CardQrEvent.Error(code, message, throwable))
                }.onRunning {
                    sendCommonEvent(ViewAction.ShowLoading(true))
                }.onCompletion {
                    sendCommonEvent(ViewAction.ShowLoading(false))
                }.collect()
        }
    }

    /**
     * Start loads broadcasts and ScanResult posts the decoded text.
     */
    override fun handleAction(action: CardQrAction) {
        when(action) {
            is CardQrAction.ScanResult -> postQrResult(action.result, action.isFromAlbum)
            is CardQrAction.Start -> fetchQRBroadcast()
        }
    }

}
