/*
 * Detects whether the configured SDK environment differs from the one stored at the last start
 * and, if so, wipes the SDK's stored data. setupEnvironment reads the saved value, overwrites it
 * with the current one, then asks isEnvironmentSwitched. On a switch it calls each module's
 * clearData and then clearCachedData on the storage helper. Any throwable is logged and swallowed,
 * so startup goes on.
 */
package app.initialisation

import android.content.Context
import state.SdkInstance
import util.isDebugBuild
import component.ActivityComponent
import task.ITask
import moengage.inapp.InAppManager
import features.FeatureDataManager
import modules.ModuleDataManager
import extensions.ExtensionDataManager
import com.moengage.core.internal.push.PushManager
import com.moengage.core.model.environment.MoEngageEnvironment
import provider.SdkInstanceProvider

class EnvironmentHandler {

    private val tag = "Core_EnvironmentHandler"

    /**
     * Any change returns true, with two exceptions. Swapping DEFAULT and LIVE counts as no switch
     * when isFromEU is false, and swapping DEFAULT and TEST counts as no switch when it is true.
     * For example, saved LIVE with current TEST returns true for either flag, while saved TEST
     * with current DEFAULT and isFromEU true returns false.
     */
    fun isEnvironmentSwitched(
        savedEnvironment: MoEngageEnvironment,
        currentEnvironment: MoEngageEnvironment,
        isFromEU: Boolean
    ): Boolean {
        if (savedEnvironment == currentEnvironment) {
            return false
        }

        if (savedEnvironment == MoEngageEnvironment.DEFAULT && currentEnvironment == MoEngageEnvironment.LIVE && !isFromEU) {
            return false
        }

        if (savedEnvironment == MoEngageEnvironment.LIVE && currentEnvironment == MoEngageEnvironment.DEFAULT && !isFromEU) {
            return false
        }

        if (savedEnvironment == MoEngageEnvironment.DEFAULT && currentEnvironment == MoEngageEnvironment.TEST && isFromEU) {
            return false
        }

        if (savedEnvironment == MoEngageEnvironment.TEST && currentEnvironment == MoEngageEnvironment.DEFAULT && isFromEU) {
            return false
        }

        return true
    }

    fun setupEnvironment(context: Context, sdkInstance: SdkInstance) {
        try {
            sdkInstance.logger.log { "$tag setupEnvironment() : Current Environment: ${sdkInstance.config.environmentConfig.environment}" }
            val storageHelper = SdkInstanceProvider.getStorageHelper(context, sdkInstance)
            val environment = storageHelper.getSavedEnvironment()
            sdkInstance.logger.log { "$tag setupEnvironment() : Saved Environment: $environment" }
            // The current value is stored before comparing, so the next start compares against
            // this one even if clearing below fails partway.
            storageHelper.saveEnvironment(sdkInstance.config.environmentConfig.environment)
            // On the first start there is nothing to compare, so only the save above takes effect.
            if (environment == null) {
                sdkInstance.logger.log { "$tag setupEnvironment() : No environment saved, will not switch" }
                return
            }
            // The value passed as isFromEU is whether the app is a debug build.
            if (!isEnvironmentSwitched(environment, sdkInstance.config.environmentConfig.environment, context.isDebugBuild())) {
                sdkInstance.logger.log { "$tag setupEnvironment() : environment has not switched." }
                return
            }
            sdkInstance.logger.log { "$tag setupEnvironment() : Environment switched, clearing data." }
            // The clears run in this order. A throw from any of them skips the rest, including
            // clearCachedData, and is only logged.
            ActivityComponent.clearData(context, sdkInstance)
            ITask.clearData(context, sdkInstance)
            InAppManager.clearData(context, sdkInstance)
            FeatureDataManager.clearData(context, sdkInstance)
            PushManager.e(context, sdkInstance)
            ModuleDataManager.clearData(context, sdkInstance)
            ExtensionDataManager.clearData(context, sdkInstance)
            clearCachedData(context, sdkInstance)
            sdkInstance.logger.log { "$tag setupEnvironment() : data cleared." }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag setupEnvironment() : " }
        }
    }

    /**
     * Besides emptying the stored records, this resets both stored sync times to 0 and the
     * registration state to false.
     */
    private fun clearCachedData(context: Context, sdkInstance: SdkInstance) {
        sdkInstance.logger.log { "$tag clearCachedData() : " }
        SdkInstanceProvider.getStorageHelper(context, sdkInstance).apply {
            clearEvents()
            clearBatches()
            clearUserAttributes()
            clearDeviceAttributes()
            clearUserSession()
            storeLastSyncTime(0L)
            clearPushTokens()
            storeRegistrationState(false)
            clearConfig()
            storeConfigSyncTime(0L)
            clearIdentifiers()
        }
    }
}
