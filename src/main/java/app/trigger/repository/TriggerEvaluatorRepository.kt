/*
 * Wraps a LocalRepository: every overridden storage call passes straight to the wrapped
 * localRepository, and two extra methods convert between stored CampaignEntity rows and
 * CampaignPathInfo objects. Reading goes through getCampaigns, then
 * CampaignPathManager.buildCampaignTriggeredPath on each entity's campaignPath; writing goes
 * through buildTriggerCondition, then hasCampaign to choose insert or update. Neither extra method
 * throws: each catches any Throwable and logs it at level 1.
 */
package app.trigger.repository

import state.SdkInstance
import campaign.trigger.CampaignPathManager
import com.moengage.trigger.evaluator.internal.models.CampaignModule
import path.CampaignPathInfo
import entity.CampaignEntity
import local.LocalRepository
import org.json.JSONObject

internal class TriggerEvaluatorRepository(
    private val sdkInstance: SdkInstance,
    private val localRepository: LocalRepository
) : LocalRepository {

    /**
     * Prefixes every log message written by this class.
     */
    private val tag = "TriggerEvaluator_2.2.0_TriggerEvaluatorRepository"

    override fun hasCampaign(campaignId: String): Boolean {
        return localRepository.hasCampaign(campaignId)
    }

    override fun getCampaigns(module: CampaignModule): List<CampaignEntity> {
        return localRepository.getCampaigns(module)
    }

    override fun updateCampaign(campaignEntity: CampaignEntity) {
        localRepository.updateCampaign(campaignEntity)
    }

    override fun insertCampaign(campaignEntity: CampaignEntity) {
        localRepository.insertCampaign(campaignEntity)
    }

    override fun updateLastShownTime(campaignId: String, lastShownTime: Long) {
        localRepository.updateLastShownTime(campaignId, lastShownTime)
    }

    override fun getAllCampaigns(module: CampaignModule): List<CampaignEntity> {
        return localRepository.getAllCampaigns(module)
    }

    override fun deleteCampaigns(module: CampaignModule) {
        localRepository.deleteCampaigns(module)
    }

    override fun deleteCampaign(campaignId: String) {
        localRepository.deleteCampaign(campaignId)
    }

    override fun getCampaignPayload(campaignId: String, module: CampaignModule): JSONObject {
        return localRepository.getCampaignPayload(campaignId, module)
    }

    /**
     * Returns one CampaignPathInfo per campaign from getCampaigns(module), in the same order; on
     * any failure, even mid-loop, the partly built list is dropped and an empty list comes back.
     */
    fun getCampaignPathInfos(module: CampaignModule): List<CampaignPathInfo> {
        return try {
            sdkInstance.logger.log {
                "$tag getActiveCampaignsPathInfo() : module = $module"
            }
            val activeCampaigns = getCampaigns(module)
            val activeCampaignPaths = mutableListOf<CampaignPathInfo>()
            // A new manager is made on each call, so this class keeps no path state between calls.
            val activePathManager = CampaignPathManager(sdkInstance)
            activeCampaigns.forEach {
                val triggeredPathInfo =
                    activePathManager.buildCampaignTriggeredPath(it.campaignPath)
                activeCampaignPaths.add(
                    CampaignPathInfo(
                        campaignName = it.campaignName,
                        campaignId = it.campaignId,
                        campaignType = it.campaignType,
                        campaignTriggerPath = triggeredPathInfo,
                        lastShownTime = it.lastShownTime,
                        campaignPayload = it.campaignPayload,
                        campaignPriority = it.campaignPriority
                    )
                )
            }
            sdkInstance.logger.log {
                "$tag getActiveCampaignsPathInfo() : activeCampaignPaths = $activeCampaignPaths"
            }
            activeCampaignPaths
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable) {
                "$tag getActiveCampaignsPathInfo() : "
            }
            emptyList()
        }
    }


    /**
     * Turns path info back into a CampaignEntity and stores it under its campaignId; errors are
     * logged and swallowed, so callers get no signal that the save failed.
     */
    fun saveCampaignForModule(campaignPathInfo: CampaignPathInfo) {
        try {
            sdkInstance.logger.log {
                "$tag saveCampaignForModule() : pathInfo = $campaignPathInfo"
            }
            val activeCampaignPathManager = CampaignPathManager(sdkInstance)
            val triggerCondition = activeCampaignPathManager.buildTriggerCondition(campaignPathInfo)
            // Arguments are positional, so a change to CampaignEntity's parameter order must be
            // mirrored here.
            val activeCampaign = CampaignEntity(
                campaignPathInfo.campaignId,
                campaignPathInfo.campaignName,
                triggerCondition,
                campaignPathInfo.lastShownTime,
                campaignPathInfo.campaignType,
                campaignPathInfo.campaignPayload,
                campaignPathInfo.campaignPriority
            )
            // Example: saving id "c1" for the first time calls insertCampaign; saving "c1" again
            // calls updateCampaign with the new entity.
            if (!hasCampaign(activeCampaign.campaignId)) {
                insertCampaign(activeCampaign)
            } else {
                updateCampaign(activeCampaign)
            }
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable) {
                "$tag saveCampaignForModule() : "
            }
        }
    }
}
