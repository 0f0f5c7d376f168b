/*
 * Backs the settings screens: each SettingsIntent is routed by handleAction to a private method
 * that launches a coroutine, turns a repository flow into a resource flow with asFlowResource, and
 * hands its running, success, security-verification and error stages to handler functions that
 * receive this view model. Those handlers report back only through dispatchActionFromInner and
 * updateStateFromInner. loadSettingOptions builds the option list for a requested page, filtering
 * entries by locale count, an A/B flag and biometric and device-binding state. For the
 * account-and-security page the list first goes through a reminders fetch; otherwise it is
 * published directly. normalizeOptionList then tidies dividers and sets each option's position
 * before the list reaches state.
 */
package com.briretia.paylater.moudle.main.ui.settings

import androidx.lifecycle.viewModelScope
import security.biometric.BiometricService
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.mvi.base.AbstractMviViewModel
import com.briretia.commonbiz.mvi.base.MviIntent
import com.briretia.commonbiz.network.SendSecurePasscodeForgetStep1Request
import com.briretia.commonbiz.user.UserRepo
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.data.SettingItem
import com.briretia.core.data.SettingOption
import com.briretia.core.data.SettingOptionsType
import com.briretia.core.data.SettingPage
import com.briretia.core.data.SettingSection
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.paylater.challenge.ChallengeRepo
import com.briretia.paylater.moudle.login.data.LoginRepo
import com.briretia.paylater.moudle.login_new.LoginHandler
import com.briretia.paylater.moudle.main.data.MainRepo
import com.briretia.paylater.utils.onNeedSecurityVerification
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import proto.ActionOuterClass

/**
 * State starts as a default CommonSettingsUIState; all later changes go through updateState,
 * either here or via updateStateFromInner.
 */
class CommonSettingsViewModel(
    private val mainRepo: MainRepo,
    internal val loginRepo: LoginRepo,
    internal val userRepo: com.briretia.commonbiz.user.UserRepo,
    private val challengeRepo: ChallengeRepo,
    private val iBiometricService: BiometricService,
    globalConfigUtil: GlobalConfigUtil,
    private val loginManager: LoginHandler
) : AbstractMviViewModel<CommonSettingsUIState, SettingsIntent, SettingsEffect>(
    CommonSettingsUIState()
) {
    /**
     * Records the page type last passed to loadSettingOptions; it stays null until the first
     * GetSettingsPageData intent arrives.
     */
    internal var settingOptionsType: SettingOptionsType? = null
    /**
     * Evaluated once at construction, so a later change to the country or the A/B config is not
     * seen by this instance. It is true only for a supported country on branch "Branch A" of
     * "Change_Phone_Number" (default false), and it decides whether the CHANGE_PHONE_NUMBER option
     * is listed.
     */
    private val changePhoneNumberEnabled: Boolean = BridgeConfig.getInstance().country.isSupportedCountry() && globalConfigUtil.isAbTestBranch(
        "Change_Phone_Number",
        "Branch A",
        false
    )

    /**
     * Runs on the Retry intent. Unlike step 2, this flow has a security-verification branch, which
     * forwards the returned data to its handler.
     */
    private fun enableBiometricsStep1() {
        viewModelScope.launch(Dispatchers.Default) {
            userRepo.biometricsEnableStep1()
                .asFlowResource()
                .onRunning { biometricsEnableStep1Start(this@CommonSettingsViewModel) }
                .onSuccess { biometricsEnableStep1Done(this@CommonSettingsViewModel) }
                .onNeedSecurityVerification { data, _, _ ->
                    biometricsEnableStep1Verify(this@CommonSettingsViewModel, data)
                }
                .onError { _, _, msg ->
                    biometricsEnableStep1Failure(this@CommonSettingsViewModel, msg)
                }.collect()
        }
    }

    /**
     * Runs on the BiometricsEnableStep2 intent with the signature, timestamp and public key it
     * carries. No security-verification handler is attached to this flow.
     */
    private fun enableBiometricsStep2(
        signature: String,
        timestamp: Long,
        publicKey: String
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            userRepo.biometricsEnableStep2(signature, timestamp, publicKey)
                .asFlowResource()
                .onRunning {
                    biometricsEnableStep2Start(this@CommonSettingsViewModel)
                }
                .onSuccess {
                    biometricsEnableStep2Done(this@CommonSettingsViewModel)
                }.onError { _, _, msg ->
                    biometricsEnableStep2Failure(this@CommonSettingsViewModel, msg)
                }.collect()
        }
    }

    private fun toggleBiometrics() {
        // The switch state is read from the local key pair alone, not from the server's
        // device-binding flags.
        val enabled = iBiometricService.isKeyPairValid()
        if (enabled) {
            sendEvent(
                SettingsEffect.PostEvent(
                    ActionOuterClass.Action.BiometricsToggleClick,
                    extraMap = mapOf("operationType" to "TurnOn")
                )
            )
            // The local key pair is deleted before the disable request is sent, so it is already
            // gone whatever the request's outcome.
            iBiometricService.deleteKeyPair()
            viewModelScope.launch(Dispatchers.Default) {
                userRepo.biometricsDisable().asFlowResource()
                    .onRunning { biometricsSwitchStart(this@CommonSettingsViewModel) }
                    .onSuccess { biometricsSwitchSuccess(this@CommonSettingsViewModel) }
                    .onError { _, code, msg -> biometricsSwitchFailure(this@CommonSettingsViewModel, code, msg) }
                    .collect()
            }
        } else {
            sendEvent(
                SettingsEffect.PostEvent(
                    ActionOuterClass.Action.BiometricsToggleClick,
                    extraMap = mapOf("operationType" to "TurnOff")
                )
            )
            // With no valid key pair, no request is made; the screen is only sent back.
            sendEvent(SettingsEffect.NavigateBack)
        }
    }

    /**
     * Both the success and the error handler receive the built list and page, so the page can
     * still be published if the reminders fetch fails.
     */
    private fun checkPaymentCode(list: MutableList<Any>, data: SettingPage?) {
        viewModelScope.launch(Dispatchers.Default) {
            mainRepo.fetchReminders()
                .asFlowResource()
                .onRunning { checkPaymentCodeShowLoading() }
                .onSuccess { checkPaymentCodeHandleReminder(it, list, data) }
                .onError { _, _, _ -> checkPaymentCodeOnError(list, data) }
                .collect()
        }
    }

    internal fun resetLoginFromInner() {
        loginManager.logoutAndClearCache()
    }

    /**
     * Returns the repository flow with deleteAccountOnResponse attached to each emission; nothing
     * runs until tryDeleteAccount collects it.
     */
    private suspend fun deleteAccount() = userRepo.deleteAccount()
        .onEach { deleteAccountOnResponse(it) }

    /**
     * Runs on the Back intent.
     */
    private fun ensureAccountState() {
        viewModelScope.launch(Dispatchers.Default) {
            userRepo.fetchUser()
                .asFlowResource()
                .onRunning { ensureAccountStateShowLoading() }
                .onCompletion { ensureAccountStateOnCatch() }
                .onSuccess { ensureAccountStateOnUserInfo(it) }
                .onError { e, _, msg -> ensureAccountStateOnFailure(e, msg) }
                .collect()
        }
    }

    internal fun fetchUserFromInner() {
        // GlobalScope is not tied to viewModelScope, so this fetch keeps running after the view
        // model is cleared.
        GlobalScope.launch {
            userRepo.fetchUser()
                .asFlowResource()
                .onRunning { fetchUserShowLoading() }
                .onSuccess { it?.let { info -> FetchUserLoaded(this@CommonSettingsViewModel)(info) } }
                .onError { e, code, msg -> FetchUserError(this@CommonSettingsViewModel).invoke(e, code, msg) }
                .collect()
        }
    }

    private fun forgotPasscodeStep1() {
        viewModelScope.launch {
            val userInfo = userRepo.getUserInfo()
            // If no user info is cached, the request is sent with a null user id.
            val request = SendSecurePasscodeForgetStep1Request(
                null,
                userInfo?.userId
            )
            challengeRepo.sendSecurePasscodeForgetStep1(request)
                .asFlowResource()
                .onRunning { ForgotPasscodeLoading(this@CommonSettingsViewModel)() }
                .onSuccess { ForgotPasscodeSuccess(this@CommonSettingsViewModel)(it) }
                .onNeedSecurityVerification { data, code, msg -> ForgotPasscodeVerify(this@CommonSettingsViewModel)(data, code, msg) }
                .onError { e, code, msg -> ForgotPasscodeFailure(this@CommonSettingsViewModel).invoke(e, code, msg) }
                .collect()
        }
    }

    private fun loadSettingOptions(optionsType: SettingOptionsType) {
        settingOptionsType = optionsType
        val pages = SettingsPages.buildSettingsPages()
        val page = pages[optionsType]?.copy()
        val list = mutableListOf<Any>()
        // A divider SettingItem is added before every section except the first; duplicate or stray
        // dividers are cleaned up later by normalizeOptionList.
        page?.options?.forEachIndexed { index, sectionItem ->
            if (index > 0) list.add(SettingItem())
            (sectionItem as SettingSection).items.forEachIndexed { itemIndex, element ->
                if (element is SettingOption.OptionItem) {
                    if (element.type == SettingOptionsType.LANGUAGE_SETTINGS) {
                        // The language option is listed only when at least two locales are
                        // supported.
                        if (BridgeConfig.getInstance().localeConfig.getSupportedLocales().size >= 2) {
                            list.add(element)
                        }
                    } else if (element.type == SettingOptionsType.CHANGE_PHONE_NUMBER) {
                        if (changePhoneNumberEnabled) {
                            list.add(element)
                        }
                    } else {
                        list.add(element)
                    }
                } else if (element is SettingOption.SwitcherOptionItem) {
                    if (element.type == SettingOptionsType.BIOMETRICS_SWITCH) {
                        val userInfo = userRepo.getUserInfo()
                        // The biometrics switch is listed only when the user has a secure
                        // passcode, the device can do biometrics and a device binding exists;
                        // otherwise it is dropped.
                        if (userInfo != null && userInfo.securePasscode?.exist == true) {
                            if (iBiometricService.isBiometricAvailable(Utils.getApp()) && userRepo.getUserInfo()?.deviceBindingInfo?.exist == true) {
                                // The switch is on only when the local key pair is valid and the
                                // binding both exists and has device biometrics enabled. isOn is
                                // set on the page's element before the copy is added, so the copy
                                // carries the value.
                                element.isOn = iBiometricService.isKeyPairValid() &&
                                        userRepo.getUserInfo()?.deviceBindingInfo?.hadEnabledDeviceBio == true &&
                                        userRepo.getUserInfo()?.deviceBindingInfo?.exist == true
                                list.add(element.copy())
                            }
                        }
                    } else {
                        list.add(element)
                    }
                }
            }
        }
        // Only the account-and-security page waits for the reminders fetch; every other page is
        // published at once.
        if (optionsType == SettingOptionsType.ACCOUNT_AND_SECURITY) {
            checkPaymentCode(list, page)
        } else {
            updateState {
                buildSettingsState(page, list, this)
            }
        }
    }

    private fun buildSettingsState(
        page: SettingPage?,
        list: MutableList<Any>,
        oldState: CommonSettingsUIState
    ): CommonSettingsUIState {
        // With no page, the title falls back to R.string.settings and the logo and version are
        // hidden.
        return oldState.copy(
            title = page?.titleStringId ?: R.string.settings,
            options = list.normalizeOptionList(),
            showLogoAndVersion = page?.showLogoAndVersion ?: false,
            biometricsEnabled = userRepo.getUserInfo()?.deviceBindingInfo?.hadEnabledDeviceBio == true && userRepo.getUserInfo()?.deviceBindingInfo?.exist == true
        )
    }

    /**
     * The completion handler gets the flow as receiver and the cause, which is null when the
     * logout flow finishes normally.
     */
    internal fun logout() {
        viewModelScope.launch(Dispatchers.Default) {
            loginRepo.logoutWithFlow()
                .asFlowResource()
                .onRunning { LogoutLoading(this@CommonSettingsViewModel)() }.onCompletion { cause -> LogoutComplete(this@CommonSettingsViewModel).invoke(this, cause) }.collect()
        }
    }

    // Drops redundant dividers, then marks each option's position inside its divider-separated group.
    internal fun MutableList<Any>.normalizeOptionList(): List<Any> {
        // An empty list is returned unchanged, before any indexing.
        if (isEmpty())
            return this
        var lastItem: Any? = this[0]
        kotlin.run {
            var i = 1
            // i advances only when nothing is removed, so a run of dividers shrinks to one; for
            // example [A, D, D, B] becomes [A, D, B].
            while (i < size) {
                val item = this[i]
                if (item is SettingItem && lastItem is SettingItem) {
                    this.removeAt(i)
                } else {
                    lastItem = item
                    i++
                }
            }
        }
        // After runs are collapsed, at most one divider can sit at each end, so a single removal
        // at each end is enough.
        if (this.firstOrNull() is SettingItem) {
            this.removeAt(0)
        }
        if (this.lastOrNull() is SettingItem) {
            this.removeAt(this.lastIndex)
        }

        var start = 0
        // Grouping relies on the list being non-empty after trimming.
        var previous: Any? = this[0]
        val groups = mutableListOf<List<Any>>()

        // A divider closes the group before it; the next non-divider moves start past that
        // divider, so dividers never end up inside a group. For example [A, B, D, C] gives groups
        // [A, B] and [C].
        this.forEachIndexed { end, any ->
            when {
                any is SettingItem -> {
                    groups.add(this.subList(start, end))
                    start = end
                }
                previous is SettingItem -> {
                    start = end
                }
            }
            previous = any
        }

        // These groups are subList views on this list, so they see the position changes made
        // below.
        groups.add(this.subList(start, this.size))

        // Positions: 0 first, 1 middle, 2 last, 3 only item of the group
        groups.forEach { optionList ->
            optionList.forEachIndexed { i, any ->
                if (any is SettingOption) {
                    when {
                        // For [A, B] the positions are A=0 and B=2; for [A, B, C] they are 0, 1,
                        // 2; a lone item gets 3.
                        i == 0 && optionList.size == 1 -> any.position = 3
                        i == 0 -> any.position = 0
                        i == 1 && optionList.size == 2 -> any.position = 2
                        i == optionList.size - 1 -> any.position = 2
                        else -> any.position = 1
                    }
                }
            }
        }

        // A new list is built with one fresh SettingItem between groups and none at either end;
        // the receiver list has already been changed in place by the cleanup above.
        val lastList = mutableListOf<Any>()
        groups.forEachIndexed { i, optionList ->
            if (i == groups.size - 1) {
                lastList.addAll(optionList)
            } else {
                lastList.addAll(optionList)
                lastList.add(SettingItem())
            }
        }

        return lastList
    }

    /**
     * Runs on the Initialize intent. A null verification payload is replaced with Any() so the
     * handler always gets a non-null value.
     */
    private fun securePasscodeChangeStep1() {
        viewModelScope.launch(Dispatchers.Default) {
            loginRepo.securePasscodeChangeStep1()
                .asFlowResource()
                .onRunning { SecurePasscodeChangeLoading(this@CommonSettingsViewModel)() }
                .onSuccess { SecurePasscodeChangeDone(this@CommonSettingsViewModel)(it) }
                .onNeedSecurityVerification { data, _, _ -> securePasscodeChangeStep1Verification(this@CommonSettingsViewModel, data ?: Any()) }
                .onError { _, _, msg -> securePasscodeChangeStep1Failure(this@CommonSettingsViewModel, msg) }
                .collect()
        }
    }

    /**
     * Gets the page id as the enum name, which is passed on to the verification handler.
     */
    private fun tryDeleteAccount(settingPageId: String) {
        viewModelScope.launch(Dispatchers.Default) {
            deleteAccount().asFlowResource()
                .onRunning { tryDeleteAccountShowLoading(this@CommonSettingsViewModel) }
                .onCompletion { tryDeleteAccountHideLoading(this@CommonSettingsViewModel) }
                .onNeedSecurityVerification { data, code, msg ->
                    tryDeleteAccountVerification(this@CommonSettingsViewModel, settingPageId, data ?: Any(), code.orEmpty(), msg)
                }
                .onSuccess { tryDeleteAccountSuccess(this@CommonSettingsViewModel) }
                .onError { _, code, msg -> tryDeleteAccountFailure(this@CommonSettingsViewModel, code.orEmpty(), msg) }
                .collect()
        }
    }

    /** Hands an effect to the screen; the settings steps outside this class post theirs through it. */
    fun dispatchActionFromInner(effect: SettingsEffect) = sendEvent(effect)

    /** Updates the state for the settings steps outside this class. */
    internal fun updateStateFromInner(reducer: CommonSettingsUIState.() -> CommonSettingsUIState) = updateState(reducer)

    /**
     * The intent names do not describe their targets: Back checks account state, Confirm refreshes
     * the user, Initialize starts a passcode change, Refresh toggles biometrics and Retry starts
     * biometric enrolment.
     */
    override fun handleAction(action: SettingsIntent) {
        when (action) {
            is SettingsIntent.GetSettingsPageData -> loadSettingOptions(action.settingPageId)
            SettingsIntent.Back -> ensureAccountState()
            is SettingsIntent.TryDeleteAccount -> tryDeleteAccount(action.settingPageId.name)
            SettingsIntent.Confirm -> fetchUserFromInner()
            SettingsIntent.Logout -> logout()
            SettingsIntent.Initialize -> securePasscodeChangeStep1()
            is SettingsIntent.SecurePasscodeForgot -> forgotPasscodeStep1()
            is SettingsIntent.BiometricsEnableStep2 -> {
                enableBiometricsStep2(action.signature, action.timestamp, action.publicKey)
            }
            SettingsIntent.Refresh -> {
                toggleBiometrics()
            }
            SettingsIntent.Retry -> {
                enableBiometricsStep1()
            }
        }
    }
}
