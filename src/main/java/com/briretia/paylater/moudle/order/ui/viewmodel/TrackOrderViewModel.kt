/*
 * Drives a tracking screen through one integer view state kept in SavedStateHandle, alongside a
 * saved content type and a list of email auth categories. Each loader launches a coroutine that
 * turns a repository call into a resource flow and sets the state to 0 while the call runs. The
 * result then maps to an empty, content, add-account or error state. Errors are logged and, when a
 * message is present, shown as a failure toast. The user id comes from the user repository,
 * falling back to an empty string when no user info exists.
 */
package com.briretia.paylater.moudle.order.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.commonbiz.network.EmailAuthCategory
import com.briretia.commonbiz.user.UserRepo
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.paylater.moudle.order.data.OrderRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

class TrackOrderViewModel(
    private val orderRepo: OrderRepo,
    private val userRepo: UserRepo,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    /**
     * Starts at 0, the same value written while a request runs; the companion constants give the
     * other values.
     */
    val viewState = savedStateHandle.getLiveData("viewState", 0)

    private var contentType: Int? = 0
    /**
     * Reads the saved-state entry, not the field above, so it returns null until setContentType
     * has stored a value.
     */
    fun getContentType(): Int? {
        return savedStateHandle.get("contentType")
    }

    /**
     * Pairs of a flag (initially false) and an email auth category.
     */
    val emailAuthCategories = MutableLiveData<List<Pair<Boolean, EmailAuthCategory>>>()
    fun getHasTracking() {
        viewModelScope.launch(Dispatchers.IO) {
            orderRepo.getHasTracking(userRepo.getUserInfo()?.userId ?: "").asFlowResource()
                .onRunning {
                    viewState.value = 0
                }.onSuccess {
                    // A successful call with no body counts as an error; otherwise isHasTracking
                    // true gives content, and false or null gives empty.
                    if (it == null) {
                        viewState.value = ERROR_STATE
                    } else {
                        if (it.isHasTracking == true) {
                            viewState.value = CONTENT_STATE
                        } else {
                            viewState.value = EMPTY_STATE
                        }
                    }
                }.onError { e, _, msg ->
                    Timber.e(e)
                    msg?.let {
                        ToastUtils.showToast(msg, type = ToastType.FAIL)
                    }
                    viewState.value = ERROR_STATE
                }.collect()
        }
    }

    /**
     * Delegates straight to the repository and leaves viewState unchanged.
     */
    fun verifyEmailCode(code: String, emailCategory: String) = orderRepo.saveAuthCode(userRepo.getUserInfo()?.userId ?: "", code, emailCategory)

    fun setContentType(contentType: Int?) {
        this.contentType = contentType
        savedStateHandle.set("contentType", contentType)
    }

    private fun getUserEmailAuthInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            orderRepo.getUserEmailAuthInfo(userRepo.getUserInfo()?.userId ?: "").asFlowResource()
                .onSuccess {
                    if (it == null) {
                        viewState.value = ERROR_STATE
                        return@onSuccess
                    }
                    emailAuthCategories.value = it.authUrlList.map { item -> Pair(false, item) }
                    // Only the pending content type looks at account data; any other value, null
                    // included, goes to the add-account state.
                    if (getContentType() == PENDING) {
                        // Example: num 0 with no tracking gives EMPTY_STATE, while num 3, or any
                        // tracking at all, gives CONTENT_STATE.
                        if (it.accountInfo.num == 0 && !it.accountInfo.isHasTracking) {
                            viewState.value = EMPTY_STATE
                        } else {
                            viewState.value = CONTENT_STATE
                        }
                    } else {
                        viewState.value = ADD_ACCOUNT_STATE
                    }
                }.onError { e, _, msg ->
                    Timber.e(e)
                    msg?.let {
                        ToastUtils.showToast(msg, type = ToastType.FAIL)
                    }
                    viewState.value = ERROR_STATE
                }.onRunning {
                    viewState.value = 0
                }.collect()
        }
    }

    companion object {
        // Content type value
        const val PENDING = 0

        // Values stored in viewState
        const val EMPTY_STATE = 1
        const val ADD_ACCOUNT_STATE = 2
        const val CONTENT_STATE = 4
        const val ERROR_STATE = 5
    }
}
