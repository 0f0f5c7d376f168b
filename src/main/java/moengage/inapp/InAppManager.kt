/*
 * Routes the core SDK's in-app calls to an optional handler, created reflectively once when this
 * object is first used. If creating it fails, the handler stays null and every method does
 * nothing, and getModuleInfo returns an empty list. Push payloads and actions are forwarded only
 * when in-app and the app are also enabled in the instance's remote config. Lifecycle, initialise,
 * clearData and migration calls are forwarded without that check.
 */
package moengage.inapp

import android.app.Activity
import android.content.Context
import android.os.Bundle
import app.state.AppAction
import app.state.SdkInstance
import com.moengage.inapp.internal.InAppHandlerImpl
import moengage.logging.Logger
import moengage.storage.DbAdapter

internal object InAppManager {

    private var handler: InAppHandler? = null

    /**
     * True only when a handler is loaded and both remote-config flags are on; a missing module
     * counts as disabled.
     */
    private fun isInAppEnabled(sdkInstance: SdkInstance): Boolean =
        handler != null && sdkInstance.remoteConfig.moduleStatus.isInAppEnabled && sdkInstance.remoteConfig.isAppEnabled

    init {
        loadInAppHandler()
    }

    private fun loadInAppHandler() = try {
        // Catching Throwable also covers the class being absent at runtime, which raises an error
        // rather than an exception; newInstance needs a public no-argument constructor.
        handler = InAppHandlerImpl::class.java.newInstance() as InAppHandler
    } catch (e: Throwable) {
        Logger.log(message = { getModuleNotPresentMessage() })
    }

    private fun getModuleNotPresentMessage() =
        "Core_InAppManager loadInAppHandler() : InApp Module not present "

    fun clearData(context: Context, sdkInstance: SdkInstance) {
        handler?.clearData(context, sdkInstance)
    }

    fun getModuleInfo() = handler?.getModuleInfo() ?: emptyList()

    fun initialise(context: Context, sdkInstance: SdkInstance) {
        handler?.initialise(context, sdkInstance)
    }

    fun onActivityStarted(activity: Activity) {
        handler?.onActivityStarted(activity)
    }

    fun onActivityResumed(activity: Activity) {
        handler?.onActivityResumed(activity)
    }

    fun onActivityPaused(activity: Activity) {
        handler?.onActivityPaused(activity)
    }

    fun onActivityStopped(activity: Activity) {
        handler?.onActivityStopped(activity)
    }

    fun onActivityDestroyed(activity: Activity) {
        handler?.onActivityDestroyed(activity)
    }

    fun setupOnAppForeground(context: Context) {
        handler?.setupOnAppForeground(context)
    }

    /**
     * The handler takes sdkInstance before the payload, unlike this method's parameter order.
     */
    fun handlePushPayload(context: Context, pushPayload: Bundle, sdkInstance: SdkInstance) {
        if (isInAppEnabled(sdkInstance))
            handler?.handlePushPayload(context, sdkInstance, pushPayload)
    }

    fun dispatchAction(context: Context, action: AppAction, sdkInstance: SdkInstance) {
        if (isInAppEnabled(sdkInstance))
            handler?.dispatchAction(context, sdkInstance, action)
    }

    fun migrateDatabase(
        context: Context,
        unencryptedSdkInstance: SdkInstance,
        encryptedSdkInstance: SdkInstance,
        unencryptedDbAdapter: DbAdapter,
        encryptedDbAdapter: DbAdapter
    ) {
        handler?.onDatabaseMigration(
            context = context,
            unencryptedInstance = unencryptedSdkInstance,
            encryptedInstance = encryptedSdkInstance,
            unencryptedDbAdapter = unencryptedDbAdapter,
            encryptedDbAdapter = encryptedDbAdapter
        )
    }
}
