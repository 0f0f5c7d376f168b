/*
 * Loads card details for a card id and product line from WebViewRepo and publishes the outcome
 * through three LiveData fields. fetchCardInfo turns the repository call into a resource flow. On
 * success the data is posted into cardInfo as a map. Errors show a failure toast. A security
 * verification result goes to an optional callback instead.
 */
package com.briretia.paylater.widget.webview.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.paylater.utils.onNeedSecurityVerification
import com.briretia.paylater.widget.webview.data.WebViewRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class AtomeCardInfoViewModel(
    private val webViewRepo: WebViewRepo,
    savedStateHandle: SavedStateHandle
) :
    ViewModel() {

    /**
     * Stays null until a successful fetch; postValue allows any thread, and the latest posted
     * value wins.
     */
    val cardInfo = MutableLiveData<Map<String, Any?>?>(null)

    val loading = MutableLiveData(true)

    val verificationRequired = MutableLiveData(true)

    fun fetchCardInfo(
        cardId: String,
        productLine: String,
        onNeedSecurityVerification: ((Any?) -> Unit)? = null
    ) {
        viewModelScope.launch {
            // The flow is cold, so no handler runs until collect() subscribes, and viewModelScope
            // cancels the work when the ViewModel is cleared.
            webViewRepo.getCardInfo(cardId, productLine)
                .asFlowResource()
                .onSuccess { data ->
                    @Suppress("UNCHECKED_CAST")
                    cardInfo.postValue(data as Map<String, Any?>?)
                }.onError { e, code, message ->
                    // the security verification error is handled by the callback below instead of a toast
                    if (code != "NEED_SECURITY_VERIFICATION" && message != null) {
                        ToastUtils.showToast(message, ToastType.FAIL)
                    }
                }.onRunning {
                    // Direct value assignment needs the main thread; viewModelScope launches on
                    // Dispatchers.Main.immediate.
                    loading.value = false
                    // With a callback supplied, verificationRequired keeps whatever value it
                    // already had.
                    if (onNeedSecurityVerification == null) {
                        verificationRequired.value = true
                    }
                }.catch {
                    // catch only sees exceptions from the stages above it, and after handling one
                    // the flow completes without further emissions.
                    loading.value = true
                    verificationRequired.value = false
                }.onNeedSecurityVerification { any, _, _ ->
                    onNeedSecurityVerification?.invoke(any)
                }.collect()
        }
    }
}
