/*
 * Connects the campaigns module to the host SDK through the DatabaseIntentHandler callbacks. It
 * reports one module descriptor, registers setup objects when the SDK initializes it, sends
 * intents to a router and runs database migration. Every call works against the SdkInstance it is
 * given, so each instance gets its own setup, router and migration.
 */
package com.moengage.campaigns.core.internal

import android.content.Context
import androidx.annotation.Keep
import database.DbAdapter
import events.BiometricsEvent
import app.intents.DatabaseIntentHandler
import intents.IntentMetaData
import campaign.ulink.MigrationHelper
import model.ModuleInfo
import model.SdkInstance
import routing.IntentRouter
import setup.CampaignSetup

@Keep
internal class CampaignsCoreHandlerImpl : DatabaseIntentHandler {

    private val tag = "CAMPAIGNS_CORE_1.3.0_CampaignsCoreHandlerImpl"

    override fun getModuleInfo(): List<ModuleInfo> {
        return listOf(
            ModuleInfo(
                id = "campaigns-core",
                version = "1.3.0",
                secondaryModule = true,
            )
        )
    }

    override fun initialize(context: Context, sdkInstance: SdkInstance) {
        try {
            // Nothing is registered unless this instance's config is enabled.
            if (sdkInstance.getConfig().isEnabled()) {
                // The one BiometricsEvent object fills all three roles on CampaignSetup for this
                // instance.
                val biometricsSetup = BiometricsEvent(context, sdkInstance)
                CampaignSetup.setBiometricsEvent(sdkInstance, biometricsSetup)
                CampaignSetup.setUrlHandlerHost(sdkInstance, biometricsSetup)
                CampaignSetup.setBrileBexHandler(sdkInstance, biometricsSetup)
            }
        } catch (t: Throwable) {
            // Any Throwable from setup is logged at level 1 and swallowed, so initialize never
            // throws.
            sdkInstance.logger.print(1, t) { "$tag initialize(): " }
        }
    }

    override fun handleIntent(
        context: Context,
        sdkInstance: SdkInstance,
        intentMetaData: IntentMetaData
    ) {
        // There is no try block here, so exceptions from routing reach the caller.
        IntentRouter.getInstance(sdkInstance).processIntent(context, intentMetaData)
    }

    override fun migrateDatabase(
        sdkInstance: SdkInstance,
        previousDbAdapter: DbAdapter,
        currentDbAdapter: DbAdapter
    ) {
        // A new MigrationHelper is built for each call and copies from the previous adapter into
        // the current one.
        MigrationHelper(sdkInstance, previousDbAdapter, currentDbAdapter).migrate()
    }
}
