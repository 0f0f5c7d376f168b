/*
 * Backs the settings screen by exposing user info and reminder flows, a loading flag, logout and
 * account deletion. Reminder fetching caches the latest response and turns the loading flag off on
 * success or error. Logout feeds the repository's result into logoutResult and, on success, wipes
 * local data on an IO coroutine before posting. Account deletion wipes the same local data when
 * the response code is "SUCCESS".
 */
package com.briretia.paylater.moudle.main.ui.viewModel

import android.annotation.SuppressLint
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.briretia.commonbiz.cache.WebViewManager
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.commonbiz.network.ReminderResp
import com.briretia.commonbiz.user.UserInfo
import com.briretia.commonbiz.user.UserRepo
import app.network2.ApiFactory
import com.briretia.core.network.NetworkStore
import com.briretia.core.network.data.ApiResponse
import com.briretia.core.network.vo.Resource
import com.briretia.core.network.vo.Status
import com.briretia.core.network.vo.flowWithLoadingViewModel
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onSuccess
import com.briretia.paylater.moudle.credit.data.PersonalInfoRepo
import com.briretia.paylater.moudle.login.data.LoginRepo
import com.briretia.paylater.moudle.main.data.MainRepo
import com.briretia.paylater.service.message.data.PushMessageRepo
import com.blankj.utilcode.util.Utils
import com.moe.pushlibrary.MoEHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import store.StoreManager
import util.GlobalUtil

class SettingViewModel(
    private val loginRepo: LoginRepo,
    private val userRepo: UserRepo,
    private val mainRepo: MainRepo,
    private val personalInfoRepo: PersonalInfoRepo,
    private val pushMessageRepo: PushMessageRepo,
    private var apiFactory: ApiFactory
) : BaseViewModel() {

    /**
     * Filled by fetchReminders on success; setReminder can overwrite it, including with null.
     */
    private var reminder: ReminderResp? = null

    private val logoutResult = MediatorLiveData<Resource<Any>>()

    /**
     * Starts true, so the screen shows loading until fetchReminders either succeeds or fails;
     * fetchUserInfo never changes it.
     */
    private val loading = MutableLiveData(true)

    fun fetchUserInfo(): Flow<Resource<UserInfo>> {
        return userRepo.fetchUserInfo().flowWithLoadingViewModel()
    }

    fun fetchReminders(): Flow<Resource<ReminderResp>> {
        return mainRepo.fetchReminders().flowWithLoadingViewModel().onSuccess {
            reminder = it
            // postValue is used because the flow may emit off the main thread.
            loading.postValue(false)
        }.onError { _, _, _ -> loading.postValue(false) }
    }

    fun getLogoutResult(): MediatorLiveData<Resource<Any>> {
        return logoutResult
    }

    fun getReminder(): ReminderResp? {
        return reminder
    }

    fun setReminder(reminder: ReminderResp?) {
        this.reminder = reminder
    }

    fun getLoading(): MutableLiveData<Boolean> {
        return loading
    }

    fun logout() {
        // MediatorLiveData only observes its sources while logoutResult itself has an active
        // observer, so the screen must observe getLogoutResult for logout to complete.
        logoutResult.addSource(loginRepo.logout()) {
            if (it.status == Status.SUCCESS) {
                // Success is posted only after clearLocalData finishes, so observers react with
                // local data already gone; an exception posts an error Resource instead.
                launchOnIO(
                    block = {
                        clearLocalData()
                        logoutResult.postValue(it)
                    },
                    onError = { _, e -> logoutResult.postValue(Resource.error(e, null, null, null, null)) })
            } else {
                // Non-success statuses such as loading or error are forwarded unchanged.
                logoutResult.postValue(it)
            }
        }
    }

    // 清除本地缓存的用户数据
    @SuppressLint("ApplySharedPref")
    private fun clearLocalData() {
        personalInfoRepo.clear()
        userRepo.clear()
        pushMessageRepo.clear()
        apiFactory.clear()
        WebViewManager.getInstance().clear()
        // commit writes synchronously on this IO thread, which is why the ApplySharedPref lint
        // warning is suppressed.
        GlobalUtil.getPreferences(Utils.getApp()).edit().clear().commit()
        MoEHelper.getInstance(Utils.getApp()).c()
        NetworkStore.getInstance().clear()
        StoreManager.getInstance().getStore("name_js_bridge_store_logout_clear").clearAll()
    }

    suspend fun deleteAccount(): Flow<ApiResponse<Any>> {
        return userRepo.deleteAccount().onEach { response ->
            if (response.code == "SUCCESS") {
                clearLocalData()
            }
        }
    }
}
