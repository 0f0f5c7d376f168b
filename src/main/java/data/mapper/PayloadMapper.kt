/*
 * Builds network payloads: device data from optional device info, a log request from log records,
 * and batch meta from a batch payload. The last two take an AttributeMapBuilder and call build()
 * on it themselves, so callers pass an unbuilt builder.
 */
package data.mapper

import app.attributes.AttributeMap
import app.core.util.AttributeMapBuilder
import app.core.util.toJsonElement
import app.data.DeviceInfo2
import app.device.model.BatchMeta
import app.device.model.DeviceDataPayload
import app.device.model.DeviceMeta
import app.logs.LogRecord
import com.moengage.core.internal.model.data.h_2
import network.logrequest.LogRequestField
import network.logrequest.LogRequestLakeField
import network.logrequest.LogRequestPayload

internal class PayloadMapper {

    fun createRequest(
        deviceData: DeviceInfo2?,
        deviceMeta: DeviceMeta,
        queryParams: AttributeMap
    ): DeviceDataPayload {
        // A null deviceData leaves every device field null while meta and queryParams are still
        // set; gaid and isLimitedAdTracking are renamed to geoAdId and isLatTrackingEnabled.
        return DeviceDataPayload(
            osVersion = deviceData?.osVersion,
            osApiLevel = deviceData?.osApiLevel,
            name = deviceData?.name,
            model = deviceData?.model,
            product = deviceData?.product,
            manufacturer = deviceData?.manufacturer,
            carrier = deviceData?.carrier,
            densityDpi = deviceData?.densityDpi,
            width = deviceData?.width,
            height = deviceData?.height,
            geoAdId = deviceData?.gaid,
            isLatTrackingEnabled = deviceData?.isLimitedAdTracking,
            androidId = deviceData?.androidId,
            meta = deviceMeta,
            queryParams = queryParams
        )
    }

    /**
     * Each record gives one LogRequestField. An empty b().b() list becomes null instead of an
     * empty list. Each of its entries becomes a single-key map with its value passed through
     * toJsonElement. A null or blank b().a() becomes null.
     */
    fun createEventBatch(
        logs: List<LogRecord>,
        sessionId: String?,
        queryParams: AttributeMapBuilder
    ) = LogRequestPayload(
        eventList = logs.map { event ->
            LogRequestField(
                event.a(),
                event.c(),
                LogRequestLakeField(
                    event.b().c(),
                    event.b().b().takeIf { it.isNotEmpty() }?.map { mapOf(it.a() to it.b().toJsonElement()) },
                    event.b().a().takeIf { !it.isNullOrBlank() })
            )
        },
        queryParams = if (sessionId == null) {
            queryParams.build()
        } else {
            // A non-null sessionId is added under "session-id"; a null one leaves the key out.
            queryParams.putString("session-id", sessionId).build()
        }
    )

    fun createBatchRequest(batchPayload: h_2, queryParams: AttributeMapBuilder): BatchMeta {
        // Throws IllegalStateException with this message before BatchMeta is built if e() is null.
        check(batchPayload.e() != null) { "Batch meta data cannot be null" }
        return BatchMeta(
            totalViews = batchPayload.f(),
            viewsInfo = batchPayload.g(),
            meta = batchPayload.e(),
            identifiers = batchPayload.d(),
            queryParams = queryParams.build()
        )
    }
}
