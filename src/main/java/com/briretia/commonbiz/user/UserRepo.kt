/*
 * Keeps the signed-in user's profile in memory and in an MMKV store, and wraps account,
 * biometrics, credit-application, contract and document requests as calls to remote services.
 * Construction reads any cached profile. Every change to the current user goes through one method,
 * which also passes the user id to analytics, attribution and the bridge config. fetchUser writes
 * a successful response to both the cache and memory, while logout clears both. Most wrappers are
 * cold flows, so their request runs only when the flow is collected.
 */
package com.briretia.commonbiz.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.flutter.event.DataEvent
import com.briretia.commonbiz.network.ApiService
import com.briretia.commonbiz.network.AppEvent
import com.briretia.commonbiz.network.BiometricsEnableRequest
import com.briretia.commonbiz.network.UseSecurePasscodeRequest
import com.briretia.commonbiz.service.AttributionManager
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.network.vo.Resource
import com.briretia.core.network.vo.Status
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.utils.GsonUtils
import com.tencent.mmkv.MMKV
import app.db.UserDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import app.network2.ApiFactory
import okhttp3.MultipartBody
import app.storage3.MmkvManager

class UserRepo(
    private val apiFactory: ApiFactory,
    private val userDao: UserDao,
    private val globalConfigUtil: GlobalConfigUtil
) {

    /**
     * Volatile so a profile written on one thread is seen by getUserInfo and isLoggedIn on
     * another; writes come from init, fetchUser, getUserLiveData and logout.
     */
    @Volatile
    private var userInfo: UserInfo? = null
    private var address: Address? = null
    private val storageKey = "USERINFO"
    private val mmkv: MMKV = MmkvManager.getInstance().openMmkv("userinfo")

    /**
     * Properties initialise in declaration order, so mmkv above is already open when this runs;
     * moving this block above mmkv would read an uninitialised store.
     */
    init {
        loadCachedUser()
    }

    private fun clearUser() {
        updateCurrentUser(null)
        mmkv.removeValueForKey(storageKey)
    }

    /**
     * Returns null when the key is missing or holds an empty string; otherwise it parses the JSON
     * and, as a side effect, makes the result the current user.
     */
    private fun loadCachedUser(): UserInfo? {
        val cacheValue = mmkv.decodeString(storageKey, null)
        return if (!cacheValue.isNullOrEmpty()) {
            val userInfo = GsonUtils.fromJson(cacheValue, UserInfo::class.java)
            updateCurrentUser(userInfo)
            userInfo
        } else {
            null
        }
    }

    private fun saveUserInfo(userInfo: UserInfo) {
        updateCurrentUser(userInfo)
        mmkv.encode(storageKey, GsonUtils.toJson3(userInfo))
    }

    /**
     * Passes the user id, or null when there is no user, to each of the three trackers, keeping
     * them aligned with the in-memory profile.
     */
    private fun updateCurrentUser(user: UserInfo?) {
        userInfo = user
        AnalyticsTracker.setTrackingId(user?.userId)
        AttributionManager.setCustomerUserId(user?.userId)
        BridgeConfig.getInstance().setExtraData(user?.userId)
    }

    suspend fun biometricsDisable() = flow {
        emit(apiFactory.getService(ApiService::class.java).disableBiometrics())
    }

    suspend fun biometricsEnableStep1() = flow {
        emit(apiFactory.getService(ApiService::class.java).enableBiometricsStep1())
    }

    /**
     * The two enable steps share no state here; the caller carries step one's result into the
     * signature, timestamp and public key sent in the request.
     */
    suspend fun biometricsEnableStep2(
        signature: String,
        timestamp: Long,
        publicKey: String
    ) = flow {
        emit(
            apiFactory.getService(ApiService::class.java).enableBiometricsStep2(
                BiometricsEnableRequest(
                    signature,
                    timestamp,
                    publicKey
                )
            )
        )
    }

    suspend fun deleteAccount() = flow {
        emit(apiFactory.getService(ApiService::class.java).deleteAccount())
    }

    fun logout() {
        clearUser()
    }

    /**
     * asFlow on the suspend function reference runs the request when collected, and each
     * response's data replaces the stored address, including with null.
     */
    fun fetchAddress() = apiFactory.getService(UserInfoApi::class.java)::getUserAddress.asFlow()
        .onEach {
            setAddress(it.data)
        }

    suspend fun fetchCardCreditApplicationFlow(applyId: String) = flow {
        emit(apiFactory.getService(ApiService::class.java).getCardCreditFlow(applyId))
    }

    suspend fun fetchCashCreditApplicationFlow(entryPoint: String) = flow {
        emit(apiFactory.getService(ApiService::class.java).getCashKycFlow(entryPoint))
    }

    fun fetchUser() = flow {
        emit(apiFactory.getService(UserInfoApi::class.java).getUserInfo())
    }.onEach {
        // Only a "SUCCESS" code changes anything; other codes pass through to the collector
        // untouched.
        if (it.code == "SUCCESS") {
            val user = it.data
            if (user != null) {
                saveUserInfo(user)
                // The DataEvent update is moved to the IO dispatcher while the flow waits for it.
                withContext(Dispatchers.IO) {
                    DataEvent.getInstance().setUserInfo(user)
                }
            }
            // On a success with null data this sets the current user to null, while the cached
            // entry in MMKV is left as it was.
            updateCurrentUser(it.data)
        }
    }

    // Blocks the calling thread until the user request yields its answer (success or failure).
    suspend fun fetchUserSync(): Resource<UserInfo> {
        // asFlowResource wraps responses as Resource; first skips RUNNING states and returns the
        // first SUCCESS or ERROR, cancelling the flow.
        return runBlocking {
            fetchUser().asFlowResource().first { it.status != Status.RUNNING }
        }
    }

    fun getUserInfo(): UserInfo? {
        return userInfo
    }

    suspend fun getFinanceTabs() = flow {
        emit(apiFactory.getService(ApiService::class.java).getFinanceTabs())
    }

    /**
     * Both a profile and a cached global config must exist; either missing yields false.
     */
    fun isLoggedIn(): Boolean {
        return userInfo != null && globalConfigUtil.getCachedConfig() != null
    }

    fun setAddress(address: Address?) {
        this.address = address
    }

    /**
     * Agreement is reported as an app event of type AGREE_CONTRACT, carrying the contract code
     * under "template".
     */
    suspend fun signContract(contractCode: String) = flow {
        val request = AppEvent(
            eventType = "AGREE_CONTRACT",
            extra = mapOf("template" to contractCode)
        )
        emit(
            apiFactory.getService(ApiService::class.java).postAppEvent(request)
        )
    }

    /**
     * Not wrapped in a flow, so the upload runs at once inside the caller's coroutine.
     */
    suspend fun uploadDocument(region: String, body: MultipartBody.Part) =
        apiFactory.getService(ApiService::class.java).uploadDynamicFile(region, body)

    /**
     * Each call builds a new LiveData holding a snapshot read from storage; later changes to the
     * user are not posted to it.
     */
    fun getUserLiveData(): LiveData<UserInfo?> {
        return MutableLiveData(loadCachedUser())
    }

    suspend fun fetchCreditApplication(
        paymentId: String,
        entryPoint: String,
        paymentMethodType: String,
        referenceId: String
    ) = flow {
        emit(
            apiFactory.getService(ApiService::class.java)
                .getCreditApplicationFlowV2(paymentId, entryPoint, paymentMethodType, referenceId)
        )
    }

    suspend fun fetchIDCardCreditApplication(applyId: String) = flow {
        emit(apiFactory.getService(ApiService::class.java).getCardCreditApplicationFlow(applyId))
    }

    suspend fun fetchNDIDCreditApplication(creditApplicationId: String) = flow {
        emit(apiFactory.getService(ApiService::class.java).getNdidFlow(creditApplicationId))
    }

    suspend fun useSecurePasscode(enabled: Boolean) = flow {
        emit(
            apiFactory.getService(ApiService::class.java)
                .usePaymentSecurePasscode(UseSecurePasscodeRequest(enabled))
        )
    }
}
