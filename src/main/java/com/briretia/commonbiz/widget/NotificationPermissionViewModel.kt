/*
 * Sends the user's promotion-notification choice to the server and shows a success toast when the
 * call succeeds. Intents come in through handleIntent, are cast to PromotionPreferenceIntent and
 * routed by handleAction to togglePromotionPreference. The request runs on the IO dispatcher
 * inside NonCancellable. The DefaultMviBase state passed at construction is never changed here.
 */
package com.briretia.commonbiz.widget

import androidx.lifecycle.viewModelScope
import app.network2.ApiFactory
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvi.base.AbstractMviViewModel
import com.briretia.commonbiz.mvi.base.MviIntent
import com.briretia.commonbiz.mvi.base.MviSideEffect
import com.briretia.commonbiz.network.ApiService
import com.briretia.commonbiz.network.TogglePromotionRequest
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.ViewUtils
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationPermissionViewModel(private val apiFactory: ApiFactory) :
    AbstractMviViewModel<DefaultMviBase, PromotionPreferenceIntent, MviSideEffect>(DefaultMviBase()) {

    /**
     * The intent must be a PromotionPreferenceIntent; any other MviIntent throws
     * ClassCastException at the cast.
     */
    fun handleIntent(intent: MviIntent) {
        handleAction(intent as PromotionPreferenceIntent)
    }

    override fun handleAction(action: PromotionPreferenceIntent) {
        when (action) {
            is PromotionPreferenceIntent.TogglePromotionPreference -> {
                togglePromotionPreference(action.enabled)
            }
        }
    }

    private fun togglePromotionPreference(enabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // NonCancellable lets the request and its toast finish even if viewModelScope is
            // cancelled, for example when the screen closes right after a toggle.
            withContext(NonCancellable) {
                // The flow emits one service response, always tagged "PROMOTION". The empty
                // collect() is what starts the request, and onSuccess runs only on a success
                // result.
                flow {
                    emit(
                        apiFactory.getService(ApiService::class.java)
                            .togglePromotionNotification(TogglePromotionRequest("PROMOTION", enabled))
                    )
                }.asFlowResource()
                    .onSuccess {
                        ToastUtils.showToast(
                            ViewUtils.getString(R.string.turn_on_all_toast),
                            ToastType.SUC
                        )
                    }
                    .collect()
            }
        }
    }
}
