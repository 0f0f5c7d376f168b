/*
 * Routes each campaign operation to the object that CampaignModuleHandlers returns for the given
 * instance and module, adding no logic of its own besides the module lookup in
 * evaluateTriggerPoint. Evaluation goes to an evaluator chosen by instance alone, data reads go to
 * a data handler that receives the module as an argument, and the other calls go to a per-module
 * handler; database migration instead builds a CampaignConditions from both instances and adapters
 * and runs it.
 */
package campaign.trigger

import storage.DbAdapter
import android.content.Context
import app.state.CommonBaseActivity
import app.state.SdkInstance
import com.moengage.trigger.evaluator.internal.models.CampaignModule
import com.moengage.trigger.evaluator.internal.models.EvaluationTriggerPoint
import evaluation.CampaignShowPolicy
import migration.CampaignConditions
import org.json.JSONObject

internal object CampaignTriggerFacade {

    fun evaluateModule(
        sdkInstance: SdkInstance,
        module: CampaignModule,
        campaignEvaluationListener: CampaignShowPolicy
    ) {
        CampaignModuleHandlers.getEvaluator(sdkInstance).evaluate(module, campaignEvaluationListener)
    }

    fun processModule(context: Context, sdkInstance: SdkInstance, module: CampaignModule) {
        CampaignModuleHandlers.getModuleHandler(context, sdkInstance, module).process()
    }

    fun evaluateTriggerPoint(
        context: Context,
        sdkInstance: SdkInstance,
        campaignId: String,
        moduleName: String,
        evaluationTriggerPoint: EvaluationTriggerPoint
    ) {
        // Enum valueOf is case-sensitive and throws IllegalArgumentException if moduleName matches
        // no CampaignModule constant, so nothing is evaluated for an unknown name.
        val campaignModule = CampaignModule.valueOf(moduleName)

        CampaignModuleHandlers.getModuleHandler(context, sdkInstance, campaignModule)
            .evaluateTriggerPoint(campaignId, evaluationTriggerPoint)
    }

    fun getCampaignData(
        context: Context,
        sdkInstance: SdkInstance,
        module: CampaignModule,
        campaignId: String
    ): JSONObject {
        // The module is passed to getCampaignData rather than used to pick the handler, so one
        // data handler serves every module.
        return CampaignModuleHandlers.getDataHandler(context, sdkInstance)
            .getCampaignData(campaignId, module)
    }

    fun migrateDatabases(
        context: Context,
        unencryptedSdkInstance: SdkInstance,
        encryptedSdkInstance: SdkInstance,
        unencryptedDbAdapter: DbAdapter,
        encryptedDbAdapter: DbAdapter
    ) {
        // Arguments are passed in the same order as this function's parameters, unencrypted before
        // encrypted.
        CampaignConditions(
            context,
            unencryptedSdkInstance,
            encryptedSdkInstance,
            unencryptedDbAdapter,
            encryptedDbAdapter
        ).migrate()
    }

    fun processEvent(context: Context, sdkInstance: SdkInstance, module: CampaignModule, event: CommonBaseActivity) {
        CampaignModuleHandlers.getModuleHandler(context, sdkInstance, module).processEvent(event)
    }

    fun clearCampaigns(context: Context, sdkInstance: SdkInstance, module: CampaignModule) {
        CampaignModuleHandlers.getModuleHandler(context, sdkInstance, module).clearCampaigns()
    }

    fun updateCampaigns(
        context: Context,
        sdkInstance: SdkInstance,
        module: CampaignModule,
        campaignsData: List<*>
    ) {
        CampaignModuleHandlers.getModuleHandler(context, sdkInstance, module)
            .updateCampaigns(campaignsData)
    }
}
