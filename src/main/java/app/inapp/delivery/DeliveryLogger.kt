/*
 * Collects failure reasons for in-app campaigns in an in-memory map, then encodes them and hands
 * them off for storage and upload. The public logging methods write a debug line and pick a
 * reason, either from a status-code map or a fixed string. They then route through addStat, which
 * appends a timestamped StatEntry under the campaign id and reason while holding the lock; most of
 * them also report the failure to SessionHandler. writeStatsToStorage encodes the whole map into
 * one Stat of type 2 and clears it, and uploadStats calls it before asking the handler to upload.
 */
package app.inapp.delivery

import app.core.util.AppUtils
import app.core.util.DateTimeUtils
import app.core.util.JsonConverter
import app.inapp.nortavan.SessionHandler
import app.state.SdkInstance
import android.content.Context
import com.moengage.inapp.internal.model.enums.EvaluationStatusCode
import app.inapp.model.CampaignPayload
import app.inapp.model.Stat
import app.inapp.context.TriggerInfo
import capping.CampaignState
import app.inapp.stats.CampaignStats
import app.inapp.stats.StatEntry
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

internal class DeliveryLogger(private val sdkInstance: SdkInstance) {
    private val logTag = "InApp_9.5.0_DeliveryLogger"
    /**
     * Keyed by campaign id, and each CampaignStats maps a reason to every entry recorded for it.
     * It is shared across threads, so it is only read or changed inside synchronized(lock).
     */
    private val statsByCampaign = HashMap<String, CampaignStats>()
    /**
     * Held by both addStat and writeStatsToStorage, so an addition can't land between encoding the
     * map and clearing it.
     */
    private val lock = Any()

    fun logImpressionStageFailure(campaign: CampaignPayload, statusCode: EvaluationStatusCode) {
        sdkInstance.logger.log {
            "$logTag logImpressionStageFailure() : Campaign-id: ${campaign.campaignId}, status code: $statusCode"
        }
        // A status code missing from the impression map ends the call with no stat and no session
        // report.
        val statusCodeReason = StatusCodeMessages.impressionStatusMessages()[statusCode] ?: return
        addStat(campaign.campaignContext, statusCodeReason)
        SessionHandler.instance.logCampaignFailure(sdkInstance, statusCodeReason, campaign.campaignId)
    }

    /**
     * Records [reason] for a campaign that was dropped in favour of higher-priority campaigns.
     */
    fun recordHighPriorityFailure(
        campaign: CampaignState,
        reason: String,
        timestamp: String,
        higherPriorityCampaignIds: List<String>,
        higherPriorityFormattedCampaignIds: List<String>
    ) {
        sdkInstance.logger.log {
            "$logTag logHighPriorityCampaignsAvailableError() : Campaign-id: ${campaign.campaignMeta.campaignId}, reason: $reason, higherPriorityCampaignIds: $higherPriorityCampaignIds"
        }
        val trigger = campaign.campaignMeta.campaignContext ?: return
        // The formatted ids are stored in the stat entry, while SessionHandler receives the
        // unformatted ids.
        addStat(trigger, reason, timestamp, higherPriorityFormattedCampaignIds)
        SessionHandler.instance.logHighPriorityFailure(sdkInstance, reason, campaign.campaignMeta.campaignId, higherPriorityCampaignIds)
    }

    fun updateStatForPayload(campaignPayload: CampaignPayload, reason: String) {
        sdkInstance.logger.log { "$logTag updateStatForCampaign() : Campaign-id: ${campaignPayload.campaignId}, reason: $reason" }
        addStat(campaignPayload.campaignContext, reason)
        SessionHandler.instance.logCampaignFailure(sdkInstance, reason, campaignPayload.campaignId)
    }

    /**
     * The default timestamp is taken at each call, so entries logged one by one carry their own
     * times.
     */
    fun updateStatForCampaign(campaign: CampaignState, reason: String, timestamp: String = DateTimeUtils.getCurrentTimestampString()) {
        sdkInstance.logger.log {
            "$logTag updateStatForCampaign() : Campaign-id: ${campaign.campaignMeta.campaignId}, reason: $reason"
        }
        // Without a campaign context, neither a stat nor a session report is made.
        val context = campaign.campaignMeta.campaignContext ?: return
        addStat(context, reason, timestamp)
        SessionHandler.instance.logCampaignFailure(sdkInstance, reason, campaign.campaignMeta.campaignId)
    }

    fun uploadStats(context: Context) {
        try {
            // The handler is fetched before the sync check. When sync is not allowed, the
            // collected stats stay in memory for a later call.
            val inAppHandler = SdkInstanceRegistry.instance.getInAppHandler(context, sdkInstance)
            if (!SyncUtils.isSyncAllowed(context, sdkInstance)) {
                return
            }
            // Pending in-memory stats are written first, so the upload that follows includes them.
            writeStatsToStorage(context)
            inAppHandler.uploadStats()
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$logTag uploadStats() : " }
        }
    }

    fun writeStatsToStorage(context: Context) {
        try {
            synchronized(lock) {
            // With logging disabled, anything already collected is thrown away rather than kept
            // for later.
            if (!isStatsLoggingEnabled()) {
                sdkInstance.logger.log { "$logTag writeStatsToStorage() : Stats upload is disabled, will not store stats." }
                statsByCampaign.clear()
                return
            }
            if (statsByCampaign.isNotEmpty()) {
                val jsonObject = statsOutcomeMessage(statsByCampaign)
                sdkInstance.logger.log { "$logTag writeStatsToStorage() : Recorded v1 Stats: $jsonObject" }
                // An empty encoded object skips the write, and the map is still cleared below.
                if (jsonObject.isNotEmpty()) SdkInstanceRegistry.instance.getInAppHandler(context, sdkInstance)
                    .writeStats(
                        Stat(
                            logTime = DateTimeUtils.getCurrentTimeSeconds(),
                            requestId = AppUtils.getRequestId(),
                            attributes = jsonObject,
                            statType = 2
                        )
                    )
                // Clearing happens even when the encoded object was empty. The lock is held from
                // encoding to clearing, so stats added by other threads wait for the next write.
                statsByCampaign.clear()
            }
            }
        } catch (t: Throwable) {
            // An exception thrown before the clear leaves the map intact, so those stats are
            // retried on the next write.
            sdkInstance.logger.log(1, t) { "$logTag writeStatsToStorage() : " }
        }
    }

    /**
     * Bulk-logs a stat reason for every campaign in [campaignList] under a single timestamp.
     * Does nothing if stats logging is disabled. Campaigns without a campaign context are skipped.
     */
    fun addStatsForCampaigns(campaignList: List<CampaignState>, reason: String) {
        // Checked once for the whole list, and addStat checks again on each call.
        if (!isStatsLoggingEnabled()) {
            sdkInstance.logger.log { "$logTag bulkLogging() : stats logging is not enabled." }
            return
        }
        // One shared timestamp, so every entry from this call carries the same time.
        val timestamp = DateTimeUtils.getCurrentTimestampString()
        // return@forEach skips only the campaign without a context, not the rest of the list.
        campaignList.forEach { carrier ->
            val context = carrier.campaignMeta.campaignContext ?: return@forEach
            addStat(context, reason, timestamp)
        }
    }

    fun logSessionUnchanged(campaignMetaList: List<CampaignState>) {
        sdkInstance.logger.log { "$logTag logSessionUnchangedFailure() : logging session unchanged failures for ${campaignMetaList.size} campaigns" }
        campaignMetaList.forEach { campaign ->
            updateStatForCampaign(campaign, "SESN_UNCHNG")
        }
    }

    fun logSessionChangedInBackground(campaignMetaList: List<CampaignState>) {
        sdkInstance.logger.log { "$logTag logSessionChangedInBackgroundFailure() : logging session unchanged failures for ${campaignMetaList.size} campaigns" }
        campaignMetaList.forEach { campaign ->
            updateStatForCampaign(campaign, "SESN_CHNG_BG")
        }
    }

    fun addAtmStats(campaignMetaList: List<CampaignState>) {
        addStatsForCampaigns(campaignMetaList, "ATM")
    }

    fun logPriorityStageFailure(campaign: CampaignState, statusCode: EvaluationStatusCode) {
        sdkInstance.logger.log { "$logTag logPriorityStageFailure() : Campaign-id: ${campaign.campaignMeta.campaignId}, status code: $statusCode" }
        // An unmapped status code or a missing context records nothing and reports nothing.
        val statusReason = StatusCodeMessages.priorityStatusMessages()[statusCode] ?: return
        val trigger = campaign.campaignMeta.campaignContext ?: return
        addStat(trigger, statusReason)
        SessionHandler.instance.logCampaignFailure(sdkInstance, statusReason, campaign.campaignMeta.campaignId)
    }

    fun logEvaluationFailures(campaigns: List<CampaignState>, statusCode: EvaluationStatusCode) {
        sdkInstance.logger.log { "$logTag logEvaluationStageFailures() : logging evaluation stage failures" }
        for (campaign in campaigns) {
            sdkInstance.logger.log { "$logTag logEvaluationStageFailures() : Campaign-id: ${campaign.campaignMeta.campaignId}, status code: $statusCode" }
            // The lookup gives the same result on every pass because statusCode doesn't change.
            // When it is null, the return ends the loop, so no campaign in the list is recorded.
            // This method makes no SessionHandler report.
            val evaluationReason = StatusCodeMessages.evaluationStatusMessages()[statusCode]
            if (evaluationReason == null) {
                sdkInstance.logger.log { "$logTag logEvaluationStageFailures() : reason can't be null" }
                return
            }
            val campaignContext = campaign.campaignMeta.campaignContext
            if (campaignContext == null) {
                sdkInstance.logger.log { "$logTag logEvaluationStageFailures() : campaignContext can't be null" }
                // A campaign without a context is skipped, and later campaigns in the list are
                // still recorded.
                continue
            }
            addStat(campaignContext, evaluationReason)
        }
    }

    /**
     * A map serializer encodes to a JSON object whose keys are campaign ids, which is what makes
     * the cast hold.
     */
    fun statsOutcomeMessage(stats: Map<String, CampaignStats>) = JsonConverter.getJsonFormat().encodeToJsonElement(
        MapSerializer(String.serializer(), CampaignStats.serializer()),
        stats
    ) as JsonObject

    /**
     * Config is read on every call rather than cached, so a change takes effect on the next
     * addition or write.
     */
    private fun isStatsLoggingEnabled(): Boolean {
        val isEnabled =
            sdkInstance.config.inAppConfig.isStatsLoggingEnabled
        sdkInstance.logger.log {
            "$logTag isStatsLoggingEnabled() : $isEnabled"
        }
        return isEnabled
    }

    /**
     * Records a failure [reason] for the campaign of [campaignContext], unless stats logging
     * is disabled.
     */
    fun addStat(campaignContext: TriggerInfo, reason: String, timestamp: String = DateTimeUtils.getCurrentTimestampString(), higherPriorityCampaignIds: List<String> = emptyList()) {
        synchronized(lock) {
            if (!isStatsLoggingEnabled()) return@synchronized
            // For example, the first "ATM" stat for campaign c1 creates {ATM: [e1]}. A second
            // "ATM" appends to give [e1, e2], and a different reason adds a new key beside it.
            val stats = statsByCampaign[campaignContext.campaignId]
            val failureReason = StatEntry(timestamp, higherPriorityCampaignIds)
            if (stats == null) {
                statsByCampaign[campaignContext.campaignId] = CampaignStats(mutableMapOf(reason to mutableListOf(failureReason)))
                return
            }
            // If the reason has no list yet, the safe call yields null and run puts a new
            // one-entry list.
            stats.reasons[reason]?.add(failureReason) ?: run {
                stats.reasons.put(reason, mutableListOf(failureReason))
            }
        }
    }
}
