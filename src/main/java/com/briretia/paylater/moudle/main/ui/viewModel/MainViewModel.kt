/*
 * Coordinates the main screen's background work: reminder fetching that sets the red-dot flag,
 * user-info refreshes, a language-change report, a device integrity check and a one-time reCAPTCHA
 * token upload. Reminder results pass through fetchReminders into reminderResp, then
 * updateReminderVisibility, then reminderVisibleLiveData and DataEvent. User info is pulled by
 * emitting timestamps into a shared flow that observers of userInfoLiveData turn into requests.
 * Most work runs in viewModelScope and stops when the ViewModel is cleared; the integrity check
 * runs in GlobalScope instead.
 */
package com.briretia.paylater.moudle.main.ui.viewModel

import services.ContractPageData
import app.network2.ApiFactory
import app.storage3.MmkvManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.cache.CommonCache
import com.briretia.commonbiz.flutter.FlutterPreferences
import com.briretia.commonbiz.flutter.event.DataEvent
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.commonbiz.network.ApiService
import com.briretia.commonbiz.network.AppEvent
import com.briretia.commonbiz.network.ReminderResp
import com.briretia.commonbiz.user.UserRepo
import com.briretia.core.env.AtomeEnvironment
import com.briretia.core.env.PayIntegrityUtils
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onCheckIntegrity
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.getRegionCode
import com.briretia.paylater.challenge.captch.google.GoogleCaptchaCallback
import com.briretia.paylater.challenge.captch.google.GoogleReCaptchaManager
import com.briretia.paylater.moudle.main.data.CheckIntegrityRepo
import com.briretia.paylater.moudle.main.data.MainRepo
import com.blankj.utilcode.util.Utils
import com.galbenia.vangogh.face.DVTokenClient
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import timber.log.Timber

class MainViewModel(
    private val mainRepo: MainRepo,
    private val userRepo: UserRepo,
    private val checkIntegrityRepo: CheckIntegrityRepo,
    private val apiFactory: ApiFactory,
    private val flutterPreferences: FlutterPreferences,
    private val reCaptchaManager: GoogleReCaptchaManager,
    private val remoteConfigService: ContractPageData
) :
    BaseViewModel() {

    /**
     * Written by a successful fetchReminders and read by updateReminderVisibility; setting it
     * through setReminderResp does not recompute the red-dot flag.
     */
    private var reminderResp: ReminderResp? = null

    private var isActive = false

    private var popupShowing = false

    fun getReminderResp(): ReminderResp? {
        return reminderResp
    }

    fun setReminderResp(reminderResp: ReminderResp?) {
        this.reminderResp = reminderResp
    }

    fun isPopupShowing(): Boolean = popupShowing

    fun setPopupShowing(showing: Boolean) {
        popupShowing = showing
    }

    /** The main screen's start: reports the app language when it changed. */
    fun initialize() {
        viewModelScope.launch { reportLanguage() }
    }

    /** Fetches the reminders ahead of the tabs that show them. */
    fun preload() {
        // fetchReminders only builds a cold flow, so nothing is requested until this collect runs.
        viewModelScope.launch { fetchReminders().collect() }
    }

    /** The checks the main screen defers: device integrity and the reCAPTCHA token. */
    fun runDelayedTasks() {
        checkDeviceIntegrity()
        uploadGoogleReCaptcha()
    }

    fun isActive(): Boolean {
        return isActive
    }

    fun setActive(active: Boolean) {
        isActive = active
    }


    private val payIntegrityUtils = PayIntegrityUtils()

    /**
     * Each emitted timestamp triggers one user fetch. With no replay, an emission made while no
     * one observes userInfoLiveData is lost.
     */
    private val userInfoFlow = MutableSharedFlow<Long>()
    val scrollOver = MutableLiveData<Boolean>()
    val reminderVisibleLiveData = MutableLiveData<Boolean>()
    val otherLiveData = MutableLiveData<Any>()

    /**
     * A getter, so every access builds a new LiveData and a new fetch; observers should keep the
     * one instance they get.
     */
    val mainLiveData get() = mainRepo.fetchWebJs().asLiveData()


    @OptIn(ExperimentalCoroutinesApi::class)
    val userInfoLiveData get() = userInfoFlow.flatMapLatest {
        userRepo.fetchUser().asFlowResource()
    }.asLiveData()


    // 是否有可展示的红点（优惠券、新消息、保险的我的页面红点）
    private fun updateReminderVisibility() {
        reminderResp?.let {
            // -1 is the default when no version has been stored yet.
            val currentMessageVersion = flutterPreferences.getInt("kReminderMessageLastVersion", -1L).toLong()
            val newMessageVersion = it.message?.version
            val hasMessage = (it.message?.count ?: 0) != 0
            // Example: stored version 5, new version 5, count 2 shows the dot only while the read
            // flag is false. Stored 4 and new 5 shows it. A null new version or a zero count hides
            // it.
            val shouldShowNewMessage = hasMessage &&
                    if (newMessageVersion != null && currentMessageVersion == newMessageVersion) {
                        !flutterPreferences.getBool("kReminderMessageHasRead", false)
                    } else {
                        it.message?.version != null
                    }


            // Recording the new version and clearing the read flag makes later calls take the
            // same-version branch until the read flag is set to true.
            if (shouldShowNewMessage) {
                flutterPreferences.setInt(
                    it.message?.version ?: -1L, "kReminderMessageLastVersion"
                )
                flutterPreferences.setBool(false, "kReminderMessageHasRead")
            }
            // Any one of vouchers, messages or the insurance unread status turns the dot on.
            // Assigning value requires the main thread.
            reminderVisibleLiveData.value = it.voucher?.hasNew == true || shouldShowNewMessage || it.insurance?.meTabUnreadStatus == true
        }
    }

    private fun postReCaptchaToken(token: String) {
        viewModelScope.launch {
            mainRepo.postReCaptchaToken(token)
                .asFlowResource()
                .onSuccess {
                    // Once marked, later uploadGoogleReCaptcha calls return before requesting a
                    // token.
                    CommonCache.instance.markRecaptchaTokenUploaded()
                }
                .onError { e, _, _ -> Timber.d(e, "postReCaptchaToken in main page") }.collect()
        }
    }

    fun checkDeviceIntegrity(): Job {
        // GlobalScope keeps the check running after the ViewModel is cleared; the returned Job is
        // the only handle for cancelling it.
        return GlobalScope.launch {
            AtomeEnvironment.apply {
                // Skipped when isParsing is false or when reportRootStatus(true) returns true.
                if (!isParsing() || reportRootStatus(true)) {
                    return@launch
                }
            }
            val numberTimeStamp = System.currentTimeMillis()
            val galbeniaToken =
                DVTokenClient.getInstance(Utils.getApp()).dvToken
            // The same map is signed by calculateToken and then sent along with that signature.
            val signMap: Map<String, String?> = mapOf(
                "timestamp" to numberTimeStamp.toString(), "dvToken" to galbeniaToken
            )
            val secret = payIntegrityUtils.calculateToken(signMap)
            val integrityPipe = checkIntegrityRepo.checkIntegrity(signMap, secret)
            integrityPipe.asFlowResource()
                .onCheckIntegrity()
                .collect()
        }
    }

    /**
     * Errors are ignored, so a failed fetch leaves the earlier reminderResp and dot state in
     * place.
     */
    fun fetchReminders() = mainRepo.fetchReminders().asFlowResource()
        .onSuccess {
            reminderResp = it
            updateReminderVisibility()
            // Published after the visibility update so other listeners get the same response.
            getReminderResp()?.let { DataEvent.getInstance().setReminderResp(it) }
        }
        .onError { e, t, r ->

        }

    fun fetchUserInfo() {
        viewModelScope.launch {
            // The timestamp only makes each emission distinct; flatMapLatest ignores its value.
            userInfoFlow.emit(System.currentTimeMillis())
        }

    }

    // 语言变化时上报 CHANGE_LANGUAGE 事件
    suspend fun reportLanguage() {
        val mmkvLanguage =
            MmkvManager.getInstance().openMmkv("language").decodeString("language")
        val language = getRegionCode()
        // Returns early only when a non-empty stored code equals the current one; a missing or
        // empty stored value always reports.
        if (mmkvLanguage?.isNotEmpty() == true && mmkvLanguage == language) {
            return
        }
        // Stored before the event is posted, so a failed post is not retried on the next start
        // unless the language changes again.
        MmkvManager.getInstance().openMmkv("language").encode("language", language)
        flow {
            emit(apiFactory.getService(ApiService::class.java).postAppEvent(AppEvent("CHANGE_LANGUAGE", "ANDROID")))
        }.asFlowResource().collect()
    }

    fun uploadGoogleReCaptcha() {
        if (!remoteConfigService.isReCaptchaEnabled()) {
            return
        }

        if (CommonCache.instance.isRecaptchaTokenUploaded()) {
            return
        }

        viewModelScope.launch {
            // Waits two seconds; if the ViewModel is cleared first, the token is never requested.
            delay(2*1000L)
            reCaptchaManager.executeAction(
                "MAIN_PAGE",
                object : GoogleCaptchaCallback {
                    override fun onToken(token: String) {
                        postReCaptchaToken(token)
                    }

                    // On error nothing is marked uploaded, so a later call asks for a token again.
                    override fun onError(e: Throwable) {
                    }
                },
            )
        }
    }
}
