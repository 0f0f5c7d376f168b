package app.inapp.nortavan

import app.core.task.Job
import app.core.util.DateTimeUtils
import capping.CampaignState
import app.inapp.delivery.SdkInstanceRegistry
import app.inapp.controller.InAppController
import app.inapp.nortavan.model.NortaVanEventData
import app.inapp.nortavan.model.NortaVanEventTrackingData
import app.state.SdkInstance
import java.util.Collections

/**
 * Per-SDK-instance filter that decides whether a test in-app event is stored for the active test
 * session, dropped, or held back to be tried again later.
 */
internal class NortaVanEventProcessor(
    private val sdkInstance: SdkInstance,
) {

    private val TAG = "InApp_9.5.0_NortaVanEventProcessor"

    /**
     * Holds events held back by processNortaVanEvent. They are added under that method's lock but
     * drained by processPendingNortaVanEvents without it, so the list itself is synchronized.
     */
    private val nortaVanEventTrackingDataCache =
        Collections.synchronizedList(mutableListOf<NortaVanEventTrackingData>())

    /**
     * Trigger events that are cached while no campaign state is available.
     */
    private val supportedTriggerEvents = setOf(
        "TRIGGER_TEST_INAPP_EVENT_TRIGGERED",
        "SHOW_NUDGE_TRIGGERED",
        "SHOW_SELF_HANDLED_TRIGGERED",
        "SHOW_INAPP_TRIGGERED"
    )

    internal fun trackNortaVanEvent(nortaVanEventTrackingData: NortaVanEventTrackingData) {
        sdkInstance.logger.log { "$TAG trackNortaVanEvent() : Track test InApp event if required" }
        sdkInstance.taskHandler.submitTask(
            Job("TEST_IN_APP_EVENT_PROCESS_JOB", false) {
                processNortaVanEvent(nortaVanEventTrackingData)
            }
        )
    }

    /**
     * Each drained event goes through every check again on the task handler, and is cached again
     * if its condition still holds.
     */
    internal fun processPendingNortaVanEvents() {
        sdkInstance.logger.log { "$TAG processPendingNortaVanEvents() : Processing Pending Test InApp Events" }
        // Copy, then clear, so events cached again during resubmission are kept for the next drain
        // instead of being wiped.
        val nortaVanEventList = synchronized(nortaVanEventTrackingDataCache) {
            nortaVanEventTrackingDataCache.toList().also { nortaVanEventTrackingDataCache.clear() }
        }

        for (nortaVanEvent in nortaVanEventList) {
            trackNortaVanEvent(nortaVanEvent)
        }
    }

    /**
     * Stores the event for the active test session, or caches it while the session
     * is terminating or the campaign state is missing.
     */
    @Synchronized
    fun processNortaVanEvent(nortaVanEventTrackingData: NortaVanEventTrackingData) {
        try {
            sdkInstance.logger.log { "$TAG processNortaVanEvent(): Trying to Track Test InApp Event: $nortaVanEventTrackingData" }
            val registry = SdkInstanceRegistry

            val controller = registry.getInAppController(sdkInstance)

            val sessionController = registry.getController(sdkInstance)

            // Without a session the event is dropped, not cached.
            if (sessionController.sessionData == null) {
                sdkInstance.logger.log { "$TAG processNortaVanEvent(): Test InApp Session Not found, returning" }
                return
            }

            // This is checked before the campaign-state test, so while it holds, every event name
            // is cached, not only the trigger events.
            if (controller.t1()) {
                sdkInstance.logger.log { "$TAG processNortaVanEvent(): Session Termination in Progress, Adding Event to Cache" }
                nortaVanEventTrackingDataCache.add(nortaVanEventTrackingData)
                return
            }

            val campaignState = sessionController.campaignState

            // Only the four trigger events wait for campaign state. Any other event with null
            // state falls through and is tracked, because shouldTrackNortaVanEvent accepts every
            // other name.
            if (campaignState == null && nortaVanEventTrackingData.eventName in supportedTriggerEvents) {
                sdkInstance.logger.log { "$TAG processNortaVanEvent(): NortaVanCampaign Meta Not found, adding it to cache" }
                nortaVanEventTrackingDataCache.add(nortaVanEventTrackingData)
                return
            }

            if (!shouldTrackNortaVanEvent(nortaVanEventTrackingData, campaignState)) {
                sdkInstance.logger.log { "$TAG processNortaVanEvent(): NortaVanEvent cannot be tracked for campaign type" }
                return
            }

            // Expiry is tested last, so an expired session still caches events in the branches
            // above.
            if (controller.p1(sessionController.sessionData)) {
                sdkInstance.logger.log { "$TAG processNortaVanEvent(): NortaVan Session is Expired, Returning. " }
                return
            }

            storeNortaVanEvent(nortaVanEventTrackingData, sessionController)
            sdkInstance.logger.log { "$TAG processNortaVanEvent(): Test InApp Event Successfully Tracked, $nortaVanEventTrackingData " }
        } catch (throwable: Throwable) {
            // Throwables are logged and swallowed because this runs as a background job, and the
            // event is lost.
            sdkInstance.logger.log(1, throwable) { "$TAG trackNortaVanEvent(): " }
        }
    }

    /**
     * The InApp event logic says that:
     * 1. SHOW_INAPP_TRIGGERED is tracked only for general POP_UP and FULL_SCREEN campaigns
     * 2. SHOW_NUDGE_TRIGGERED is tracked only for general NON_INTRUSIVE campaigns
     * 3. SHOW_SELF_HANDLED_TRIGGERED is tracked only for general SELF_HANDLED campaigns
     * 4. TRIGGER_TEST_INAPP_EVENT_TRIGGERED is tracked only for smart campaigns
     * 5. Every other event is tracked
     */
    private fun shouldTrackNortaVanEvent(
        nortaVanEventTrackingData: NortaVanEventTrackingData,
        campaignState: CampaignState?,
    ): Boolean {
        sdkInstance.logger.log { "$TAG shouldTrackNortaVanEvent(): Evaluating NortaVan Event : $nortaVanEventTrackingData" }

        // A null campaignState makes all four trigger events false. Event names and types must
        // match exactly, including case.
        return when (nortaVanEventTrackingData.eventName) {
            "SHOW_NUDGE_TRIGGERED" ->
                campaignState?.run {
                    campaignType == "general" && campaignMeta.templateType == "NON_INTRUSIVE"
                } ?: false

            "SHOW_SELF_HANDLED_TRIGGERED" ->
                campaignState?.run {
                    campaignType == "general" && campaignMeta.templateType == "SELF_HANDLED"
                } ?: false

            "SHOW_INAPP_TRIGGERED" ->
                campaignState?.run {
                    campaignType == "general" && (campaignMeta.templateType == "POP_UP"
                            || campaignMeta.templateType == "FULL_SCREEN")
                } ?: false

            "TRIGGER_TEST_INAPP_EVENT_TRIGGERED" ->
                campaignState?.campaignType == "smart"

            else ->
                true
        }
    }

    private fun storeNortaVanEvent(
        nortaVanEventTrackingData: NortaVanEventTrackingData,
        controller: InAppController,
    ) {
        sdkInstance.logger.log { "$TAG storeDataPoint() : Track Test InApp Event -  $nortaVanEventTrackingData" }

        // The template type comes from the event's own campaignMeta, not from campaignState. The
        // time is taken when the event is stored, so a cached event gets the time of its retry,
        // not of its first tracking.
        val eventData = NortaVanEventData(
            nortaVanEventTrackingData.eventName,
            nortaVanEventTrackingData.campaignMeta.templateType,
            nortaVanEventTrackingData.attributes,
            DateTimeUtils.getCurrentTimestampString()
        )
        controller.addEvent(eventData)
    }
}
