package services

import androidx.lifecycle.MutableLiveData
import model.Resource

/**
 * The remote configuration (hosts, Sentry, log upload, feature switches) the app reads;
 * RemoteConfigManager keeps it from Firebase Remote Config.
 */
interface ContractPageData {
    fun fetchConfig()

    fun eventHostName(): String?

    fun hostName(): String?

    fun isCapabilitiesDynamicCheckEnabled(): Boolean

    fun isChannelLocation(): Boolean

    fun sentryTrigger(): String

    fun maintenanceNotice(): MutableLiveData<Resource>

    fun sentryTracesSampleRate(): Double

    fun useFullScreenWebviewStyle(): Boolean

    fun logStrategy(): Int

    fun logUploadInterval(): Long

    fun logUploadBatchCount(): Int

    fun isReCaptchaEnabled(): Boolean

    fun cashbackCollectUrlsTimeout(): Long

    fun useOfflineWorkManager(): Boolean

    fun isNewOfflineSdk(): Boolean

    fun activateConfig()
}
