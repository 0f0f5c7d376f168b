/*
 * Drives an identity-verification screen for resetting a secure passcode. verify sends the ID
 * number, date of birth and token to one of two repository calls, chosen by flowType, and turns
 * the resulting resource flow into IdentityViewState snapshots on state. postState builds each
 * snapshot fresh, so a loading, token or error value lasts only until the next post. verify reads
 * flowType and ticketId when it runs, so set them before calling it.
 */
package com.briretia.paylater.challenge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.commonbiz.user.UserRepo
import com.briretia.core.analytics.Analytics
import com.briretia.core.analytics.AnalyticsEvent
import com.briretia.core.bridge.AppBridge
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.utils.ResourceUtils
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import proto.EventOuterClass

class IdentityViewModel(
    val repo: ChallengeRepo,
    val userRepo: UserRepo
) : BaseViewModel() {
    /**
     * Backing holder for state; only postState writes to it.
     */
    private val mutableState = MutableLiveData<IdentityViewState>()
    var flowType: String? = null
    var ticketId: String? = null
    val state: LiveData<IdentityViewState>
        get() = mutableState

    init {
        // Seeds an all-default snapshot so observers get a value before any request.
        postState()
    }

    /**
     * Any argument left out falls back to its default, so posting one field clears the others;
     * postState(isLoading = true) also drops an earlier error or token.
     */
    private fun postState(
        isLoading: Boolean = false,
        error: Event<Triple<Throwable, String, String?>>? = null,
        passcodeToken: Event<String?>? = null,
        refresh: Boolean = false
    ) {
        mutableState.value =
            IdentityViewState(
                isLoading,
                error,
                passcodeToken,
                refresh
            )
    }

    fun setLoading(refresh: Boolean) {
        postState(refresh = refresh)
    }

    /**
     * First step for secure passcode, verifies the info for user identity.
     */
    fun verify(pageType: String, idNumber: String, dob: String, token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // A missing user gives an empty string, which the challenge branch then sends as null.
            val userId = userRepo.userInfo()?.userId ?: ""
            // Only this exact flow name selects requestChallenge; any other value, null included,
            // uses the IC and date-of-birth check.
            if (flowType == "APP_LOCAL_FORGET_SECURE_PASSCODE") {
                // The callback URL is the configured base URL with ticketId appended, or null when
                // ticketId is blank.
                repo.requestChallenge(
                    publicKey = token,
                    callbackUrl = if (ticketId.isNullOrBlank()) null else
                        AppBridge.instance.config().baseUrl() + ticketId,
                    userId = if (userId.isBlank()) null else userId,
                    idNumber = idNumber,
                    dob = dob
                ).asFlowResource().onRunning {
                    postState(isLoading = true)
                }.onSuccess {
                    Analytics.track(
                        ActionOuterClass.Action.VerifyClickResult,
                        event = AnalyticsEvent(EventOuterClass.StatusMessage.Status.Success)
                    )
                    postState(passcodeToken = Event(it?.stageToken))
                }.onError { e, str, message ->
                    Analytics.track(
                        ActionOuterClass.Action.VerifyClickResult,
                        event = AnalyticsEvent(EventOuterClass.StatusMessage.Status.Failure, message, str)
                    )
                    postState(error = Event(Triple(e, str, message)), refresh = true)
                }.collect()
            } else {
                repo.verifyIcDobForForgetSecurePasscode(userId, pageType, idNumber, dob, token)
                    .asFlowResource()
                    .onRunning {
                        postState(isLoading = true)
                    }.onSuccess {
                        // This path reads token from the result, while the challenge path reads
                        // stageToken.
                        postState(passcodeToken = Event(it?.token))
                    }.onError { e, str, message ->
                        postState(error = Event(Triple(e, str, message)), refresh = true)
                    }.collect()
            }
        }
    }

    /**
     * Returns an empty string for non-blank input and the invalid-identity message for blank
     * input, so an empty result means valid.
     */
    val validateIdNumber: (String) -> String = {
        if (it.isNullOrBlank()) ResourceUtils.getString(R.string.passcode_identity_invalid) else ""
    }
}
