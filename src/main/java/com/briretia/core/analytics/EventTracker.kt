/*
 * Stores analytics events locally and uploads them in batches. trackEvent builds a protobuf Event
 * from page locations, status and extras, and records the last page shown. It then passes the
 * event to the session observer, to the analytics settings' logEvent, to an interceptor chain for
 * chosen page and action pairs, and finally to tryUploadEvent. enqueueEvent takes events that are
 * already built, adds key-frame data and joins the same upload path. Stored rows are grouped by
 * user, app version and project, one EventPackage is posted per group, and only the rows of
 * accepted groups are deleted. setEventDaoProvider must be called before instance is first read,
 * because the constructor reads the lateinit eventDaoProvider.
 */
package com.briretia.core.analytics

import android.os.Bundle
import app.analytics.interceptor.EventInterceptor
import app.analytics.interceptor.EventInterceptorChain
import app.analytics.interceptor.EventLogMapper
import app.analytics.interceptor.FacialVerificationEventInterceptor
import app.analytics.interceptor.IvsFacialEventInterceptor
import app.analytics.interceptor.IvsVerificationEventInterceptor
import app.analytics.interceptor.KycEventInterceptor
import app.analytics.interceptor.LoginEventInterceptor
import app.analytics.interceptor.TakeIdPhotoEventInterceptor
import session.AnalyticsSession
import app.crypto.EventDao
import com.briretia.core.analytics.AnalyticsTracker.logDebug
import dagger.hilt.android.EntryPointAccessors
import app.events.EventService
import settings.MobileServiceEntryPoint
import com.briretia.core.dao.entity.EventEntity
import com.briretia.core.utils.AppConfig
import com.briretia.core.utils.DeviceInfo2
import com.briretia.core.utils.toJson
import com.briretia.log_sdk.LogPrinterHolder
import com.blankj.utilcode.util.DeviceUtils
import com.briretia.core.utils.GsonUtils
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import proto.ActionOuterClass.Action
import proto.EventOuterClass
import proto.EventOuterClass.DeviceInfo
import proto.EventOuterClass.Event
import proto.EventOuterClass.EventPackage
import proto.EventOuterClass.ReferrerDeviceInfo
import proto.EventOuterClass.StatusMessage
import proto.Page
import timber.log.Timber
import java.lang.ref.WeakReference

/**
 * Single shared instance, created lazily through the companion's instance property; the private
 * constructor blocks other instances.
 */
class EventTracker private constructor() {

    /**
     * Batching key for stored rows; as a data class it compares by value, so rows equal in all
     * three fields go into one EventPackage.
     */
    data class GroupByKey(
        val userId: String?, val appVersion: String, val projectName: String?
    )

    /**
     * Copied into each row when it is stored, with null stored as "", so later changes do not
     * re-own rows already queued.
     */
    private var userId: String? = null
    private var phoneMd5: String? = null
    private var linkId: String? = null
    private var linkType: String? = null
    private var referenceId: String? = null
    /**
     * Read at upload time and applied to every package, so rows stored before it was set are also
     * sent with the current referrer.
     */
    private var referrerInfo: ReferrerDeviceInfo? = null
    /**
     * Evaluated during construction; if setEventDaoProvider was never called, the lateinit read
     * throws and instance cannot be created.
     */
    private val eventDao: EventDao = eventDaoProvider.getTracker()
    private val serviceProvider = EventApiFactory(Utils.getApp())
    /**
     * Throttle window: a non-immediate event starts an upload only when more than this much time
     * has passed since the last successful post.
     */
    private val uploadIntervalMillis = if (!AppConfig.isRelease) 3_000L else 15_000L
    /**
     * Wait inside uploadEvents after rows are read, which gives later events a chance to cancel
     * this job and start a fresh one.
     */
    private val uploadDelayMillis = if (!AppConfig.isRelease) 1_000L else 5_000L
    private val appVersion: String = DeviceInfo2.getAppVersion(Utils.getApp())
    private val trackerProvider: MobileServiceEntryPoint by lazy {
        EntryPointAccessors.fromApplication(Utils.getApp(), MobileServiceEntryPoint::class.java)
    }
    /**
     * Built on first forwarded event; interceptors are handed to the chain in this order, with
     * EventLogMapper as the fallback.
     */
    private val requestHandler by lazy {
        val interceptors: MutableList<EventInterceptor> = mutableListOf(
            LoginEventInterceptor(),
            IvsVerificationEventInterceptor(),
            KycEventInterceptor(),
            IvsFacialEventInterceptor(),
            FacialVerificationEventInterceptor(),
            TakeIdPhotoEventInterceptor(),
        )
        EventInterceptorChain(
            interceptors = interceptors,
            fallbackEventInterceptor = EventLogMapper()
        )
    }
    /**
     * Read, cancelled and replaced only inside coroutines on Dispatchers.Main in tryUploadEvent.
     */
    private var uploadJob: Deferred<Unit>? = null
    @Volatile
    private var lastUploadTime: Long = 0
    @Volatile
    private var lastTryTime: Long = 0
    /**
     * Together with lastPageName, this holds the page that was current before the event being
     * built, and feeds the lastPage extra.
     */
    @Volatile
    private var lastPageShowId: String? = null
    @Volatile
    private var lastPageName: Page.PageName? = null
    init {
        // Device attributes attached to every tracked event
        trackerProvider.settings.run {
            setUserProperty(
                "advertising_id", DeviceInfo2.getAdid()
            )
            setUserProperty("device_id", DeviceInfo2.getUuid())
            setUserProperty("device_model", DeviceInfo2.getDeviceModel())
            setUserProperty("os_version", DeviceInfo2.getSdkVersion())
        }
    }

    private fun toGroupByKey(entity: EventEntity): GroupByKey {
        return GroupByKey(entity.userId, entity.appVersion, entity.projectName)
    }

    /**
     * Persists the event first and may then start an upload, so an event survives a failed or
     * cancelled upload and is retried later.
     */
    private fun tryUploadEvent(
        event: Event,
        immediately: Boolean,
        version: String,
        projectName: String?
    ) {
        // Read before launching so the row keeps the user that was current when the event was
        // tracked.
        val eventUserId = userId ?: ""
        GlobalScope.launch(Dispatchers.Main) {
            try {
                eventDao.insert(EventEntity(0L, event, version, eventUserId, projectName))

                // Example in release: last success at 100000 ms and an event at 110000 gives
                // 10000, not above 15000, so it is only stored; an event at 116000 triggers an
                // upload. Since lastUploadTime starts at 0, the first event always triggers one.
                if (immediately || System.currentTimeMillis() - lastUploadTime > uploadIntervalMillis) {
                    lastTryTime = System.currentTimeMillis()
                    // A job still waiting in its delay is cancelled, so a burst of events ends
                    // with one upload that covers all stored rows.
                    uploadJob?.run {
                        if (isActive) cancel()
                    }
                    // Runs as a child of the Main launch; exceptions from reading, posting or
                    // deleting are caught and logged here.
                    uploadJob = async {
                        try {
                            instance.uploadEvents()
                        } catch (t: Throwable) {
                            Timber.e(t)
                        }
                    }
                }
            } catch (t: Throwable) {
                Timber.e(t)
            }
        }
    }

    private suspend fun uploadEvents() {
        // Rows are read before the delay; events stored during the delay stay in the table for the
        // next upload.
        val events = eventDao.getAll()
        if (events.isEmpty()) return
        val groups = events.groupBy { toGroupByKey(it) }
        delay(uploadDelayMillis)
        // One request per group; a null project name is sent as "aaclub_flutter_app", which is the
        // case for events from trackEvent.
        groups.forEach { (k, v) ->
            val device = DeviceInfo.newBuilder()
                .setOsType(DeviceInfo.OSType.Android)
                .setAdvertisingId(DeviceInfo2.getAdid())
                .setDeviceId(DeviceInfo2.getUuid())
                .setAppVersion(k.appVersion)
                .setOsVersion(DeviceInfo2.getSdkVersion())
                .setModel(DeviceUtils.getModel())
                .setProjectName(k.projectName ?: "aaclub_flutter_app")
            referrerInfo?.let {
                device.setReferrerInfo(it)
                if (AppConfig.isDebug) {
                    logDebug(">>> referrerInfo.userId = ${device.referrerInfo.userId}")
                    logDebug(">>> referrerInfo.deviceId = ${device.referrerInfo.deviceId}")
                    logDebug(">>> referrerInfo.advertisingId = ${device.referrerInfo.advertisingId}")
                    logDebug(">>> referrerInfo.targetId = ${device.referrerInfo.targetId}")
                    logDebug(">>> referrerInfo.type = ${device.referrerInfo.type}")
                    logDebug(">>> referrerInfo.appsflyerId = ${device.referrerInfo.appsflyerId}")
                    logDebug(">>> referrerInfo.installTime = ${device.referrerInfo.installTime}")
                }
            }
            // The group's user id, not the current userId, so rows from an earlier login are still
            // sent under that user.
            device.userId = k.userId
            if (AppConfig.isDebug) {
                logDebug(">>> device.userId = ${device.userId}")
                logDebug(">>> device.deviceId = ${device.deviceId}")
                logDebug(">>> device.advertisingId = ${device.advertisingId}")
                logDebug(">>> device.osType = ${device.osType}")
                logDebug(">>> device.osVersion = ${device.osVersion}")
                logDebug(">>> device.model = ${device.model}")
                logDebug(">>> device.appVersion = ${device.appVersion}")
            }
            val eventPackage = EventPackage.newBuilder()
                .setTimestamp(System.currentTimeMillis())
                .setDevice(device)
                .addAllEvents(v.map { it.event })
                .build()

            if (AppConfig.isDebug) {
                logDebug("EventPackage events count = ${v.size}")
            }

            val response = (serviceProvider.createApi(EventService::class.java) as EventService).collectEvents(eventPackage)
            // Failed groups stay stored and are sent again on a later trigger; an exception stops
            // the remaining groups, which also stay stored.
            if (response.isSuccessful) {
                lastUploadTime = System.currentTimeMillis()
                eventDao.deleteAll(v)
            }
        }
    }

    /**
     * Also sets the phone_md5 user property, with null sent as "".
     */
    fun setPhoneMd5(value: String?) {
        phoneMd5 = value
        trackerProvider.settings.setUserProperty("phone_md5", phoneMd5 ?: "")
    }

    fun trackEvent(
        action: Action,
        location: ETLocation?,
        target: ETLocation?,
        status: ETStatusMessage?,
        extra: Map<String, String?>?,
        immediately: Boolean
    ) {
        // Built before lastPage fields are updated, so the lastPage extra names the previous page,
        // not this one.
        val event = buildEvent(action, location, target, status, extra)
        // A location equal to OutOfValidPage without params leaves the last page unchanged; a null
        // location passes this check and clears both fields.
        if (location != ETLocation(Page.PageName.OutOfValidPage, null)) {
            lastPageName = location?.page
            lastPageShowId = location?.param?.get("pageShowId")
        }

        // notify observer session analytic
        notifyObserver(event)
        logFirebaseEvent(event)
        forwardEvent(event)
        // Always uses the running app version and no project name.
        tryUploadEvent(event, immediately, appVersion, null)
    }

    /**
     * Accepts events built elsewhere; a null version falls back to the running app version, and a
     * null project falls back to "aaclub_hybrid_offline".
     */
    fun enqueueEvent(event: Event, immediately: Boolean, version: String?, projectName: String?) {
        // A PageEvent whose target is a valid page sets the key frame from the target's params; an
        // entry action sets it from the location's params; missing ids become "".
        val finalEvent = if (event.actionValue == Action.PageEvent.number && AnalyticsTracker.getValidPageNumbers().contains(event.target.pageNameValue)) {
            val pageShowId = event.target.paramsMap?.get("pageShowId") ?: ""
            val pageSessionId = event.target.paramsMap?.get("pageSessionId") ?: ""
            AnalyticsTracker.setLastKeyFrame(KeyFrame(pageShowId, pageSessionId, event.target.pageNameValue))
            event
        } else if (AnalyticsTracker.getEntryActionNumbers().contains(event.actionValue)) {
            val pageShowId = event.location?.paramsMap?.get("pageShowId") ?: ""
            val pageSessionId = event.location?.paramsMap?.get("pageSessionId") ?: ""
            AnalyticsTracker.setLastKeyFrame(KeyFrame(pageShowId, pageSessionId, event.location.pageNameValue))
            event
        } else {
            event
        }.let {
            // Whatever key frame is current is attached, even one set by an earlier event; events
            // tracked before any key frame exists are sent unchanged.
            AnalyticsTracker.getLastKeyFrame()?.let { lastKeyFrame ->
                it.toBuilder().putExtra("keyFrameData", lastKeyFrame.toJson()).build()
            } ?: it
        }

        tryUploadEvent(
            finalEvent,
            immediately,
            version ?: appVersion,
            projectName ?: "aaclub_hybrid_offline"
        )
    }

    /**
     * Assembles the protobuf Event and adds extras taken from tracker state: link data, reference
     * id and the previous page.
     */
    private fun buildEvent(
        action: Action,
        location: ETLocation?,
        target: ETLocation?,
        status: ETStatusMessage?,
        extra: Map<String, String?>?
    ): Event {
        if (AppConfig.isDebug) {
            logDebug(">>>>>>>>>>>>>>>>>>>>>>>>>>>")
            logDebug("action: ${action.name}")
            logDebug("location: ${location?.page?.name}")
            location?.run {
                param?.forEach {
                    logDebug("location_${it.key}: ${it.value}")
                }
            }
            target?.run {
                logDebug("target: ${page?.name}")
            }
            status?.run {
                logDebug("status: ${this.status?.name} - $stateCode - $message")
            }
            extra?.forEach {
                logDebug("extra: ${it.key} - ${it.value}")
            }
            logDebug("<<<<<<<<<<<<<<<<<<<<<<<<<<")
        }

        // The page name is set only when present, and all location params are copied into the
        // page.
        val locationBuilder = EventOuterClass.Page.newBuilder()
            .apply { location?.page?.let { setPageName(it) } }
        location?.run {
            param?.let {
                locationBuilder.putAllParams(it)
            }
        }

        val targetBuilder = target?.run {
            EventOuterClass.Page.newBuilder()
                .setPageName(page)
                .apply {
                    param?.let { putAllParams(it) }
                }
        }

        // Null message or state code become "" in the status message.
        val statusBuilder = status?.run {
            StatusMessage.newBuilder()
                .setStatus(this.status)
                .setErrorMessage(this.message ?: "")
                .setErrorCode(this.stateCode ?: "")
        }

        val eventBuilder = Event.newBuilder().setLocation(locationBuilder).setAction(action)
            .setTimestamp(System.currentTimeMillis())
        statusBuilder?.run { eventBuilder.setStatus(this) }

        // Link data is added only when both linkId and linkType are non-empty.
        if (linkId.isNullOrEmpty() || linkType.isNullOrEmpty()) {
        } else {
            eventBuilder.putExtra("linkId", linkId)
            eventBuilder.putExtra("linkType", linkType)
        }

        if (referenceId.isNullOrEmpty()) {
        } else {
            eventBuilder.putExtra("referenceId", referenceId)
        }

        // Example: a previous pageShowId of s1 on page X gives the extra "s1,X"; it is added only
        // to PageEvent actions.
        if (action.name == "PageEvent" && lastPageShowId != null && lastPageName != null) {
            eventBuilder.putExtra("lastPage", "$lastPageShowId,${lastPageName?.name}")
        }

        // Null values are dropped; caller extras are put last, so they replace linkId, referenceId
        // or lastPage when the keys match.
        extra?.run {
            eventBuilder.putAllExtra(this.filter { it.value != null }.mapValues { it.value!! })
        }

        targetBuilder?.run { eventBuilder.setTarget(targetBuilder) }
        return eventBuilder.build()
    }

    /**
     * Does nothing when no provider is set or its WeakReference has been cleared.
     */
    private fun notifyObserver(event: Event) {
        getEventObserver()?.trackEvent(event, userId)
    }

    /**
     * Whitelisted actions are logged under their own name; all others share the name "UserEvent"
     * and carry the action name as a parameter. Extras are prefixed with "extra_" and status is
     * sent as its enum number.
     */
    private fun logFirebaseEvent(event: Event) {
        try {
            val bundle = Bundle()
            val name = if (AnalyticsTracker.getWhitelistActions().contains(event.action)) {
                event.action.name
            } else {
                bundle.putString("action", event.action.name)
                "UserEvent"
            }

            bundle.putString("page_location", event.location?.pageName?.name)
            event.status?.let {
                bundle.putString("status", it.status.number.toString())
            }
            event.extraMap?.let { extras ->
                extras.forEach {
                    bundle.putString("extra_${it.key}", it.value)
                }
            }

            trackerProvider.settings.logEvent(name, bundle)

        } catch (t: Throwable) {
            Timber.e(t)
        }
    }

    /**
     * At most one dispatch per event: the three checks run in order and the first one that matches
     * sends the event to the interceptor chain.
     */
    private fun forwardEvent(event: Event) {
        try {
            // The PageNull entry lists actions that are forwarded whatever page they happen on.
            val targets = AnalyticsTracker.getPageActionMap()[Page.PageName.PageNull]
            if (targets?.contains(event.action) == true) {
                val resp = GsonUtils.toJson(requestHandler.dispatchEvent(event))
                LogPrinterHolder.log("EventForward", resp)
                return
            }

            val actions = AnalyticsTracker.getPageActionMap()[event.location.pageName]
            if (actions?.contains(event.action) == true) {
                val resp = GsonUtils.toJson(requestHandler.dispatchEvent(event))
                LogPrinterHolder.log("EventForward", resp)
                return
            }

            // A PageEvent is forwarded when its target page has any entry in the map, whatever
            // actions that entry lists.
            if (event.action == Action.PageEvent && event.target != null && AnalyticsTracker.getPageActionMap().containsKey(
                    event.target.pageName
                )
            ) {
                val resp = GsonUtils.toJson(requestHandler.dispatchEvent(event))
                LogPrinterHolder.log("EventForward", resp)
            }
        } catch (t: Throwable) {
            Timber.e(t)
        }
    }

    fun getUserId2(): String? = userId
    fun getEventDao(): EventDao = eventDao
    internal fun getServiceProvider(): EventApiFactory = serviceProvider
    fun getLastUploadTime(): Long = lastUploadTime

    fun setLastTryTime(time: Long) {
        lastTryTime = time
    }

    fun setReferrerInfo(value: ReferrerDeviceInfo?) {
        referrerInfo = value
    }

    fun setLinkId(value: String?) {
        linkId = value
    }

    fun setLinkType(value: String?) {
        linkType = value
    }

    fun getReferrerInfo(): ReferrerDeviceInfo? = referrerInfo
    fun getLinkId(): String? = linkId
    fun getLinkType(): String? = linkType

    /**
     * Clearing the user with null or "" also clears phone_md5, so it is not linked to the next
     * user.
     */
    fun setUserId(value: String?) {
        userId = value
        trackerProvider.settings.setUserId(userId ?: "")
        if (userId.isNullOrEmpty()) {
            setPhoneMd5(null)
        }
    }

    /**
     * Runs on Dispatchers.IO, and the callback is invoked on that thread. Missing or blank url or
     * data, and any thrown error, produce a status 400 JSON instead of a request.
     */
    fun trackingEventPoxyRequest(config: HashMap<*, *>?, action: (json: JSONObject) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val url = config?.get("url") as? String
                val data = config?.get("data") as? String
                @Suppress("UNCHECKED_CAST")
                val headers = (config?.get("headers") as? Map<String, String?>) ?: emptyMap()

                if (data.isNullOrBlank() || url.isNullOrBlank()) {
                    val json = JSONObject(mapOf("data" to null, "status" to 400, "headers" to null, "config" to config, "appErrorMessage" to "url path or data cant be empty!!!"))
                    action.invoke(json)
                    return@launch
                }

                // A leading slash on url is removed before it is appended to the tracking host.
                val mUrl = AppConfig.eventTrackingHostName + url.removePrefix("/")
                val apiService = (serviceProvider.createApi(EventService::class.java) as EventService)
                val response = apiService.postEvent(mUrl, data, headers)
                val json = JSONObject(
                    mapOf("data" to response.body(), "status" to response.code(), "headers" to response.headers().toMultimap(), "config" to config)
                )
                action.invoke(json)
            } catch (t: Throwable) {
                val json = JSONObject(mapOf("data" to null, "status" to 400, "headers" to null, "config" to config))
                action.invoke(json)
                Timber.d("trackingEvent $t resp $json")
            }
        }
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first reads of instance create one
         * tracker.
         */
        private val instanceLazy: Lazy<EventTracker> = lazy { EventTracker() }
        @JvmStatic
        val instance: EventTracker
            get() = instanceLazy.value

        private lateinit var eventDaoProvider: AnalyticsTrackerProvider
        fun setEventDaoProvider(provider: AnalyticsTrackerProvider) {
            eventDaoProvider = provider
        }

        /**
         * Held weakly, so the tracker does not keep the session provider alive.
         */
        private var providerRef: WeakReference<AnalyticsSessionProvider>? = null

        fun setProvider(provider: AnalyticsSessionProvider) {
            providerRef = WeakReference(provider)
        }

        private fun getEventObserver(): AnalyticsSession? {
            return providerRef?.get()?.getSession()
        }

    }
}
