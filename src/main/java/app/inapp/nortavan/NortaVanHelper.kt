/*
 * Moves test in-app events from the controller's in-memory list into storage, packs them into
 * stored batches of up to 100 events with the session's campaign id, attributes and campaign path,
 * then sends the stored batches and deletes each one once it is sent. batchAndSyncData and
 * syncAndTerminateSession both call createAndSaveBatches and then syncData; those two methods hold
 * the same lock, so building batches and sending them never overlap within one helper.
 * lastSyncedCampaignPath is the only state kept between runs, and it decides whether a batch with
 * no events is still stored.
 */
package app.inapp.nortavan

import android.content.Context
import app.core.parser.CampaignMetaParser
import app.core.util.AppUtils
import app.core.util.DateTimeUtils
import app.inapp.delivery.BatchMapper
import app.inapp.delivery.SdkInstanceRegistry
import app.inapp.delivery.SyncUtils
import app.inapp.session.SessionTerminationMeta
import app.inapp.nortavan.data.NortaVanEventMapper
import app.inapp.nortavan.model.SyncPayload
import app.json.AttributeMap
import app.json.JsonBodyBuilder
import app.json.JsonUtils
import app.state.NetworkFailure
import app.state.SdkInstance
import campaign.trigger.CampaignTriggerFacade
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import com.moengage.trigger.evaluator.internal.models.CampaignModule
import org.json.JSONObject
import nortavan.entity.NortaVanBatchEntity
import nortavan.entity.NortaVanEventEntity

internal class NortaVanHelper(
    private val sdkInstance: SdkInstance,
) {

    private val TAG = "InApp_9.5.0_NortaVanHelper"

    /**
     * Shared by createAndSaveBatches and syncData, so a send never reads the batch table while
     * batches are being written.
     */
    private val lock = Any()

    /**
     * Held only in memory and starts as null. The first cycle with no events but a non-null path
     * therefore still stores one batch that carries just the path. It is set only after a batch is
     * saved.
     */
    private var lastSyncedCampaignPath: AttributeMap? = null

    fun createAndSaveBatches(context: Context) = synchronized(lock) {
        try {
            if (!SyncUtils.isModuleEnabled(context, sdkInstance)) {
                return@synchronized
            }

            sdkInstance.logger.log { "$TAG createAndSaveBatches() : Create batches for NortaVan Data" }

            val registry = SdkInstanceRegistry

            val inAppHandler = registry.getInAppHandler(context, sdkInstance)

            val sessionData = inAppHandler.getSessionData()

            if (sessionData == null) {
                sdkInstance.logger.log { "createAndSaveBatches() : Test InApp Meta is Null" }
                return@synchronized
            }

            // Flushes the controller's pending events into storage first, so the reads below
            // include events tracked since the last run.
            writeEventsToStorage(context)

            // Leaves only through a return or a thrown exception. Each pass removes up to 100
            // stored events: 250 events give batches of 100, 100 and 50, and the fourth pass finds
            // none and returns if the path is unchanged.
            do {
                val eventEntityList = inAppHandler.getEventEntities(MAXIMUM_BATCH_SIZE)
                // Fetched on every pass, so a path that changes between passes goes out with the
                // next batch.
                val campaignMeta = fetchCampaignMeta(context, sessionData.campaignId)
                val campaignPath = if (campaignMeta != null) {
                    CampaignMetaParser.parseCampaignPath(campaignMeta)
                } else null

                if (eventEntityList.isEmpty()) {
                    // An empty list still produces one batch when the path differs from the last
                    // saved one. That batch sets lastSyncedCampaignPath, so the next pass sees no
                    // change and returns.
                    if (hasCampaignPathChanged(lastSyncedCampaignPath, campaignPath)) {
                        sdkInstance.logger.log { "createAndSaveBatches() : No events but campaign path changed, create batch" }
                    } else {
                        sdkInstance.logger.log { "createAndSaveBatches() : No events and campaign path not changed, returning" }
                        return@synchronized
                    }
                }

                val campaignId = sessionData.campaignId
                val sessionAttributes = sessionData.attributes

                val nortaVanEvents = eventEntityList.map { dataPointEntity ->
                    NortaVanEventMapper().fromJson(JSONObject(dataPointEntity.eventPayload))
                }

                val payload = BatchMapper.syncPayloadToJson(
                    SyncPayload(
                        campaignId,
                        sessionAttributes,
                        nortaVanEvents,
                        campaignPath
                    )
                )

                val entity = NortaVanBatchEntity(-1, payload, AppUtils.generateBatchId())

                // A -1L result counts as a failed write. The events stay stored and
                // lastSyncedCampaignPath keeps its old value, so a later run batches them again.
                if (inAppHandler.saveBatch(entity) == -1L) {
                    sdkInstance.logger.log(1) { "$TAG createAndSaveBatches() : Error writing batch" }
                    return@synchronized
                }

                // Remember the campaign path that goes out with this batch
                lastSyncedCampaignPath = campaignPath
                sdkInstance.logger.log { "createAndSaveBatches() : Updated Last Synced Campaign Path: $lastSyncedCampaignPath" }

                // Events are deleted only after their batch is saved, so each event stays in
                // storage until a batch holds it.
                if (inAppHandler.deleteEvents(eventEntityList) == -1L) {
                    sdkInstance.logger.log(1) { "$TAG createAndSaveBatches() : Error deleting data points" }
                    return@synchronized
                }
            } while (true)
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable) { "$TAG createAndSaveBatches() : " }
        }
    }

    fun syncAndTerminateSession(context: Context, sessionTerminationMeta: SessionTerminationMeta) {
        val registry = SdkInstanceRegistry
        try {
            sdkInstance.logger.log { "$TAG syncAndTerminateSession(): Sync And Terminate NortaVan Session" }

            // Runs before the controller calls, so the termination data is recorded even if a
            // later step throws.
            SessionHandler.updateSessionTermination(sdkInstance, sessionTerminationMeta.terminationData)

            registry.getInAppController(sdkInstance).y3(true)

            // Batches and sends whatever is left before the controller's f3 and d1 calls below.
            createAndSaveBatches(context)

            syncData(context)

            val inAppHandler = registry.getInAppHandler(context, sdkInstance)

            val inAppController = registry.getInAppController(sdkInstance)

            inAppController.f3()

            val sessionData = inAppHandler.getSessionData()

            sdkInstance.logger.log { "$TAG syncAndTerminateSession() : Test InApp Session Terminated for ${sessionData?.campaignId}" }

            inAppController.d1(context)
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable) { "$TAG syncAndTerminateSession(): " }
        } finally {
            // Runs whether or not the steps above threw, so y3(false) and a2 always follow, even
            // when y3(true) was never reached.
            val instance = registry.getInAppController(sdkInstance)
            instance.y3(false)
            instance.a2(context, sessionTerminationMeta)
        }
    }

    /**
     * Returns true only when the batch table is found empty. It returns false on a network
     * failure, on an exception, or when the module is disabled, in which case control reaches the
     * final return.
     */
    fun syncData(context: Context): Boolean {
        synchronized(lock) {
            try {
                if (SyncUtils.isModuleEnabled(context, sdkInstance)) {
                    sdkInstance.logger.log { "$TAG syncData() : Sync NortaVan Data" }
                    val registry = SdkInstanceRegistry

                    val inAppHandler = registry.getInAppHandler(context, sdkInstance)

                    // Holds the ids already sent in this call. If a batch is still returned after
                    // being sent and deleted, the loop stops instead of sending it again.
                    val sentBatchIds = HashSet<Any?>()
                    while (true) {
                        // Reads again after each chunk, because sent batches are deleted and the
                        // next read starts from what is still stored.
                        val batchEntityList = inAppHandler.getBatches(MAXIMUM_BATCH_SIZE)

                        if (batchEntityList.isEmpty()) {
                            sdkInstance.logger.log { "$TAG syncData() : Nothing found to send." }
                            return true
                        }

                        for (batchEntity in batchEntityList) {
                            if (!sentBatchIds.add(batchEntity.batchId)) {
                                sdkInstance.logger.log(1) { "$TAG syncData() : Batch still stored after sending, returning" }
                                return false
                            }
                            sdkInstance.logger.log { "$TAG syncData() : Syncing batch, batch-id: ${batchEntity.batchId}" }

                            val responseState = inAppHandler.syncBatch(
                                context,
                                batchEntity.batchId,
                                batchEntity.payload,
                                buildRequestAttributes()
                            )

                            // Handle Failure cases
                            if (responseState is NetworkFailure) {
                                sdkInstance.logger.log(1) { "$TAG syncData() : Batch Syncing Failed, returning" }
                                // The failed batch and every batch after it stay stored, and a
                                // later call sends them again.
                                return false
                            }
                            inAppHandler.deleteBatch(batchEntity)
                        }
                    }
                }
            } catch (e: Throwable) {
                // A disabled account or SDK is logged without the stack trace. Every other error
                // is logged with it.
                if (e is NetworkRequestDisabledException) {
                    sdkInstance.logger.log(1) { "$TAG syncData() : Account or SDK Disabled." }
                } else {
                    sdkInstance.logger.log(1, e) { "$TAG syncData() : " }
                }
                return false
            }
        }
        return false
    }

    /**
     * Not locked itself; here it runs only inside createAndSaveBatches, under that method's lock.
     * It returns without writing when there is no session data or no campaign id.
     */
    internal fun writeEventsToStorage(context: Context) {
        try {
            sdkInstance.logger.log { "$TAG writeEventsToStorage() : Writing Events to Storage" }

            val sdkInstances = SdkInstanceRegistry

            val inAppController = sdkInstances.getController(sdkInstance)

            val sessionData = inAppController.sessionData ?: return

            val campaignId = sessionData.campaignId ?: return

            val inAppHandler = sdkInstances.getInAppHandler(context, sdkInstance)

            val events = inAppController.nortaVanEvents

            // Copies the list before clearing it, so the loop below still has the events after
            // clearEvents empties the controller.
            val nortaVanEvents = events.toList()

            inAppController.clearEvents()

            nortaVanEvents.forEach { nortaVanEvent ->
                val time = DateTimeUtils.parseIsoToMillis(nortaVanEvent.time)
                val payload = BatchMapper.eventDataToJson(nortaVanEvent).toString()
                val entity = NortaVanEventEntity(
                    -1,
                    campaignId,
                    time,
                    payload
                )
                inAppHandler.saveEvent(entity)
            }
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable) { "$TAG writeEventsToStorage(): " }
        }
    }

    fun batchAndSyncData(context: Context) {
        try {
            sdkInstance.logger.log { "$TAG batchAndSyncData(): Batch and Sync Test InApp Data" }

            // Skips batching and sending while the controller's t1() reports true, and leaves
            // those events for a later call.
            if (SdkInstanceRegistry.getInAppController(sdkInstance).t1()) {
                sdkInstance.logger.log { "$TAG writeEventsToStorage() : NortaVan Session Termination in Progress,Returning" }
                return
            }

            createAndSaveBatches(context)

            syncData(context)
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable) { "$TAG batchAndSyncData(): " }
        }
    }

    /**
     * Returns the in-app campaign data for the given id. When this is null, createAndSaveBatches
     * uses a null campaign path.
     */
    private fun fetchCampaignMeta(context: Context, campaignId: String): JSONObject? {
        val campaignData = CampaignTriggerFacade.getCampaignData(
            context = context,
            sdkInstance = sdkInstance,
            module = CampaignModule.IN_APP,
            campaignId = campaignId
        )
        return campaignData
    }

    /**
     * Built again for each batch, so request_time records when that batch is sent, not when it was
     * created.
     */
    private fun buildRequestAttributes(): AttributeMap {
        return JsonBodyBuilder().apply {
            put("appState", JsonUtils.toJsonPrimitive(AppUtils.getAppState()))
            put("request_time", JsonUtils.toJsonPrimitive(DateTimeUtils.getCurrentTimestampString()))
        }.build()
    }

    /**
     * Determines whether the campaign path has changed compared to the last sync cycle.
     * @param lastSyncedCampaignPath The campaign path from the last sync cycle
     * @param currentCampaignPath The current campaign path
     * @return false if the current path is null, true if lastSyncedCampaignPath is null or the paths differ
     */
    private fun hasCampaignPathChanged(
        lastSyncedCampaignPath: AttributeMap?,
        currentCampaignPath: AttributeMap?,
    ): Boolean {
        sdkInstance.logger.log { "hasCampaignPathChanged() : CurrentCampaignPath: $currentCampaignPath" }
        // If current campaign path is null, don't create batch
        if (currentCampaignPath == null) return false

        // If this is the first time we're creating a batch,
        // we should include the campaign path, so return true
        if (lastSyncedCampaignPath == null) {
            sdkInstance.logger.log { "hasCampaignPathChanged() : lastSyncedCampaignPath is Null" }
            return true
        }

        // Compare the two paths
        return !SyncUtils.isEqual(currentCampaignPath, lastSyncedCampaignPath)
    }

    companion object {
        /**
         * Number of rows read from storage at a time.
         */
        const val MAXIMUM_BATCH_SIZE = 100
    }
}
