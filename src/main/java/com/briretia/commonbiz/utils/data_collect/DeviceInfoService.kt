package com.briretia.commonbiz.utils.data_collect

import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.user.UserRepo
import com.briretia.paylater.datacollect.DataCollector
import com.briretia.paylater.datacollect.data.GeneralData
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import services.ContractPageData
import timber.log.Timber

/**
 * Collects device data at the app's key moments (sign-up, login, a credit application, a payment)
 * and uploads it with the moment's event type. Collection and upload run on the IO dispatcher;
 * failures are only logged, and the callback runs on the main thread either way.
 */
class DeviceInfoService(
    private val userRepo: UserRepo,
    private val dataCollectRepository: DataCollectRepository,
    private val globalConfigUtil: GlobalConfigUtil,
    private val remoteConfig: ContractPageData,
) {

    /**
     * Uploads the default collection for [eventType] (the default event type when null), tagged
     * with [eventId] when one is given.
     */
    fun uploadDeviceInfo(eventType: String? = null, eventId: String? = null, callback: (() -> Unit)? = null) {
        upload(defaultCollectTypes(), eventType ?: getDefaultEventType(), eventId, callback)
    }

    fun upload(
        collectors: List<DataCollector>,
        eventType: String = getDefaultEventType(),
        eventId: String? = null,
        callback: (() -> Unit)? = null
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val deviceInfo = LinkedHashMap<String, Any>()
                collectors.forEach { collector ->
                    (collector.collect(Utils.getApp()) as? Map<*, *>)?.forEach { (key, value) ->
                        if (key is String && value != null) deviceInfo[key] = value
                    }
                }
                deviceInfo["eventType"] = eventType
                eventId?.let { deviceInfo["eventId"] = it }
                dataCollectRepository.uploadDeviceInfo(deviceInfo)
            } catch (e: Throwable) {
                Timber.e(e)
            }
            callback?.let { withContext(Dispatchers.Main) { it() } }
        }
    }

    companion object {
        const val EVENT_TYPE_SIGN_UP = "SIGN_UP"
        const val EVENT_TYPE_LOGIN = "LOGIN"

        /** Under the names the login screens use. */
        const val Associate_User = EVENT_TYPE_SIGN_UP
        const val Login = EVENT_TYPE_LOGIN

        @JvmStatic fun firstLoginScene() = EVENT_TYPE_SIGN_UP
        @JvmStatic fun firstLoginSource() = EVENT_TYPE_SIGN_UP
        @JvmStatic fun loginScene() = EVENT_TYPE_LOGIN
        @JvmStatic fun loginSource() = EVENT_TYPE_LOGIN

        /** One event type per business line of a credit application. */
        @JvmStatic fun cardEventType() = "CARD"
        @JvmStatic fun bnplEventType() = "BNPL"
        @JvmStatic fun cashEventType() = "CASH"
        @JvmStatic fun getDepsForCard() = cardEventType()
        @JvmStatic fun getDepsForBNPL() = bnplEventType()
        @JvmStatic fun getDepsForCash() = cashEventType()

        @JvmStatic fun smsEventType() = "SMS"

        @JvmStatic fun getDefaultEventType() = "PAYMENT"

        @JvmStatic fun defaultCollectTypes(): List<DataCollector> = listOf(GeneralData())
    }
}
