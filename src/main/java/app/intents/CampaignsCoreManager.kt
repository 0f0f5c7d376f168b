/*
 * Forwards intent handling, initialization and database migration to a handler created
 * reflectively from CampaignsCoreHandlerImpl. The handler is created once, on first use. If
 * creation fails, or the instance is not a DatabaseIntentHandler, it stays null. In that case
 * handleIntent, initialize and migrateDatabase only log their tag, and getModuleInfo returns an
 * empty list.
 */
package app.intents

import android.content.Context
import app.intentmeta.IntentMetaData
import app.logging.Logger2
import app.state.SdkInstance
import storage.DbAdapter
import com.moengage.campaigns.core.internal.CampaignsCoreHandlerImpl

/**
 * Manager to use the CampaignsCore library
 */
internal object CampaignsCoreManager {

    /**
     * SYNCHRONIZED makes concurrent first callers share one creation attempt; a null result is
     * cached too, so creation is never retried.
     */
    private val handler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { createHandler() }

    private val handleIntentLogTag = "Core_CampaignsCoreManager handleIntent() : "

    private fun getHandler(): DatabaseIntentHandler? {
        return handler
    }

    private fun createHandler(): DatabaseIntentHandler? {
        return try {
            // newInstance needs a no-argument constructor; catching Throwable also covers linkage
            // errors, and a wrong type yields null through as? without logging.
            CampaignsCoreHandlerImpl::class.java.newInstance() as? DatabaseIntentHandler
        } catch (throwable: Throwable) {
            Logger2.print(3) { loadHandlerLogMessage() }
            null
        }
    }

    private fun loadHandlerLogMessage(): String {
        return "Core_CampaignsCoreManager loadHandler() : CampaignsCore module not found"
    }

    private val initializeLogTag = "Core_CampaignsCoreManager initialize() : "

    fun getModuleInfo(): List<*> {
        return getHandler()?.getModuleInfo() ?: emptyList<String>()
    }

    private val migrateDatabaseLogTag = "Core_CampaignsCoreManager migrateDatabase() : "

    fun handleIntent(context: Context, sdkInstance: SdkInstance, intentMetaData: IntentMetaData) {
        // The tag is logged before delegating, even when no handler exists.
        sdkInstance.logger.log { handleIntentLogTag }
        getHandler()?.handleIntent(context, sdkInstance, intentMetaData)
    }

    fun initialize(context: Context, sdkInstance: SdkInstance) {
        sdkInstance.logger.log { initializeLogTag }
        getHandler()?.initialize(context, sdkInstance)
    }

    fun migrateDatabase(sdkInstance: SdkInstance, previousDbAdapter: DbAdapter, currentDbAdapter: DbAdapter) {
        sdkInstance.logger.log { migrateDatabaseLogTag }
        getHandler()?.migrateDatabase(sdkInstance, previousDbAdapter, currentDbAdapter)
    }
}
