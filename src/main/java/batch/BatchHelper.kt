package batch

import android.content.Context
import app.analytics.screentracking.AppStateUtils
import app.campaign.CoreCampaignBatch
import app.campaign.getCampaignData
import app.campaign.isValidCampaign
import app.core.InAppModule
import app.core.SdkInstanceProvider
import app.core.features.FeaturesUsageTracker
import app.core.util.AppUtils
import app.core.util.DateTimeUtils
import app.core.util.deviceStorage
import app.core.util.remapIntegratedModule
import app.data.hasIdentifiers
import app.device.model.DataTrackingInfo
import app.meta.AppMetaProvider
import app.state.AppMeta
import app.state.IntegratedModule
import app.state.SdkInstance
import batching.BatchCreationMeta
import com.moengage.core.internal.model.data.a_2
import com.moengage.core.internal.model.data.b_2
import com.moengage.core.internal.model.data.c_2
import com.moengage.core.internal.model.data.d_2
import com.moengage.core.internal.model.data.f_2
import com.moengage.core.internal.model.data.j_2
import com.moengage.core.model.IntegrationPartner
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import storage.StorageHelper
import storage.entity.DataPoint

/**
 * Builds upload batches from stored data points and device attributes, and deletes rows once they
 * are in a written batch. createAndSaveBatches runs under lock.
 */
class BatchHelper(private val sdkInstance: SdkInstance) {

    private val tag = "Core_BatchHelper"

    /**
     * Guards createAndSaveBatches so two callers never read and batch the same stored rows at
     * once.
     */
    private val lock = Any()

    /**
     * Creates batch for data points passed.
     * Depending upon the batch size, data points or device attributes that do not fit are dropped.
     *
     * @return false if writing the batch or deleting the data points failed, otherwise true
     */
    private fun createBatches(
        context: Context,
        coreCampaignBatch: CoreCampaignBatch?,
        dataPoints: List<DataPoint>,
        deviceAttributes: List<BaseRequest>
    ): Boolean {
        val storageHelper = deviceStorage(sdkInstance, context)
        val batchCreationMeta =
            prepareBatch(context, coreCampaignBatch, dataPoints, deviceAttributes)

        // A drop only happens when one item alone exceeds the size limit, so the batch is null
        // here. Deleting that item and returning true lets the caller's loop read the following
        // rows.
        if (batchCreationMeta.droppedEvents.isNotEmpty()) {
            sdkInstance.logger.log(2) {
                "$tag createBatchesForDataPoints() : dropping event ${batchCreationMeta.droppedEvents} due of size limitation"
            }
            storageHelper.deleteDataPoints(batchCreationMeta.droppedEvents)
            return true
        }

        if (batchCreationMeta.droppedDeviceAttributes.isNotEmpty()) {
            sdkInstance.logger.log(2) {
                "$tag createBatchesForDataPoints() : dropping device attributes " +
                        "${batchCreationMeta.droppedDeviceAttributes} due of size limitation"
            }
            storageHelper.deleteDeviceAttributes(batchCreationMeta.droppedDeviceAttributes)
            return true
        }

        val batch = batchCreationMeta.batch
        if (batch == null) {
            sdkInstance.logger.log { "$tag createBatchesForDataPoints() : no data in this batch, will try next batch" }
            return true
        } else {
            sdkInstance.logger.log { "$tag createBatchesForDataPoints() : storing batch number ${batch.b().b()}" }
            // The last batch number is stored here, so nextBatchId keeps advancing from this batch
            // onward.
            storageHelper.setLastBatchNumber(batch.b().b())
            if (batch.b().c() != null) {
                storageHelper.setAppVersion(AppMetaProvider.getAppMeta(context).version)
            }
        }

        // writeBatch reports failure as -1. On failure nothing is deleted, so the rows stay for a
        // later run.
        val inserted = storageHelper.writeBatch(
            -1, batch, 0, JsonArray(emptyList())
        ) != -1L

        if (inserted.not()) {
            sdkInstance.logger.log(1) { "$tag createBatchesForDataPoints() : Error writing batch" }
            return false
        }
        // Device attributes and data points are deleted before the transaction is committed. A
        // failed data point delete then stops the caller's loop through the false return.
        storageHelper.deleteDeviceAttributes(batchCreationMeta.batchedDeviceAttributes)

        // Removing the batched rows is what moves the caller's loop forward. Without it
        // getDataPoints(100) would return the same rows again.
        val numRowsDeleted = storageHelper.deleteDataPoints(batchCreationMeta.batchedEvents)
        if (numRowsDeleted == -1L) {
            sdkInstance.logger.log(1) { "$tag createBatchesForDataPoints() : Error deleting data points" }
            return false
        }
        storageHelper.commitTransaction()
        return true
    }

    /**
     * This method will start forming batch for the data points from the data points passed. It will
     * verify the size of the batch formed and if the size exceeds the limit it will reform the
     * batch to make sure every batch is in limit.
     *
     * @param [context]
     * Android context
     * @param [dataPoints]
     * data points to be added to this batch
     * @param [deviceAttributes]
     * device attributes to be added to this batch
     * @return BatchCreationMeta containing the batch data from data passed
     */
    private fun prepareBatch(
        context: Context,
        coreCampaignBatch: CoreCampaignBatch?,
        dataPoints: List<DataPoint>,
        deviceAttributes: List<BaseRequest>
    ): BatchCreationMeta {
        // Shrinks the batch until its encoded size fits. Example: 100 events and 3 attributes that
        // are too large lose attributes from the end one at a time, then events. Trimmed items are
        // not deleted and come back on a later read. Only a lone item that alone is too large is
        // reported as dropped.
        val droppedDataPoints: ArrayList<DataPoint> = ArrayList()
        val droppedAttributes: ArrayList<BaseRequest> = ArrayList()
        var currentDataPoint = dataPoints
        var currentAttributes = deviceAttributes
        while (true) {
            // createBatch runs again on every shrink. The batch number stays the same because it
            // is stored only after a batch is written.
            val batchMetaData = createBatch(
                context,
                currentDataPoint,
                coreCampaignBatch,
                currentAttributes
            )
            val encodedBatch = JsonSupport.json.encodeToString(c_2.serializer(), batchMetaData)
            sdkInstance.logger.log { "$tag getBatchData() : encoded batch: $encodedBatch" }
            val size = AppStateUtils.encodedSize(encodedBatch)
            sdkInstance.logger.log { "$tag getBatchData() : batch size = $size" }
            // maximum allowed size of an encoded batch
            if (size <= 199680) {
                sdkInstance.logger.log { "$tag getBatchData() : valid batch size" }
                return BatchCreationMeta(
                    batchMetaData,
                    droppedDataPoints,
                    currentDataPoint,
                    droppedAttributes,
                    currentAttributes
                )
            } else {
                when {
                    // A lone item that still does not fit can never fit, so it is dropped instead
                    // of trimmed.
                    currentDataPoint.size == 1 && currentAttributes.isEmpty() -> {
                        sdkInstance.logger.log { "$tag getBatchData() : only event size is 1, dropping event" }
                        droppedDataPoints.addAll(currentDataPoint)
                        currentDataPoint = emptyList()
                    }

                    currentAttributes.size == 1 && currentDataPoint.isEmpty() -> {
                        sdkInstance.logger.log { "$tag getBatchData() : only device attribute size is 1, dropping device attribute" }
                        droppedAttributes.addAll(currentAttributes)
                        currentAttributes = emptyList()
                    }

                    // Attributes are trimmed before any event.
                    currentAttributes.isNotEmpty() -> {
                        sdkInstance.logger.log { "$tag getBatchData() : dropping last device attribute from current batch" }
                        currentAttributes = currentAttributes.dropLast(1)
                    }

                    currentDataPoint.isNotEmpty() -> {
                        sdkInstance.logger.log { "$tag getBatchData() : dropping last event from current batch" }
                        currentDataPoint = currentDataPoint.dropLast(1)
                    }

                    else -> {
                        sdkInstance.logger.log(2) {
                            "$tag getBatchData() : unreachable code, dropping attribute for safer execution in next cycle"
                        }
                        break
                    }
                }
                // With nothing left to send, the result carries a null batch.
                if (currentDataPoint.isEmpty() && currentAttributes.isEmpty()) break
            }
        }
        return BatchCreationMeta(
            null,
            droppedDataPoints,
            currentDataPoint,
            droppedAttributes,
            currentAttributes
        )
    }

    /**
     * This method will create batch for data point passed. If device attributes are passed
     * they will also be added in this batch.
     */
    fun createBatch(
        context: Context,
        dataPoints: List<DataPoint>,
        coreCampaignBatch: CoreCampaignBatch?,
        deviceAttributes: List<BaseRequest>
    ): c_2 {
        val storageHelper = deviceStorage(sdkInstance, context)
        val singleFlag = storageHelper.singleFlag
        val isDifferentVersion = AppMetaProvider.getAppMeta(context).version.isDifferentVersion(
            storageHelper.storedVersion()
        )
        val viewCount = dataPoints.size
        // Each stored detail string must be valid JSON for this type. Otherwise decoding throws,
        // and createAndSaveBatches catches it, which ends the current run.
        val viewInfos = dataPoints.map { Json.decodeFromString(j_2.serializer(), it.details) }
        val batchId = AppUtils.batchId()
        val requestTime = DateTimeUtils.getCurrentTimestampString()
        val batchNumber = storageHelper.nextBatchId()

        val coreCampaign = coreCampaignBatch?.campaign
        // A missing or invalid campaign gives an empty list, not null.
        val campaigns = when {
            coreCampaign == null -> listOf()
            coreCampaign.isValidCampaign().not() -> listOf()
            else -> listOf(coreCampaign.getCampaignData())
        }

        val sessionData = coreCampaignBatch?.let {
            d_2(it.sessionId, it.startTime)
        }

        // data tracking info is added only when the flag is set
        val dataTracking = if (singleFlag.flag) {
            DataTrackingInfo(false)
        } else {
            null
        }

        // send integration data only when the app version differs from the stored one
        val integratedModules = if (isDifferentVersion) {
            AppUtils.getEnabledModulesList()
                .buildModuleMap(AppMetaProvider.getAppMeta(context))
                .ifEmpty { null }
        } else {
            null
        }

        val sourceModules = SdkInstanceProvider.getInstance(sdkInstance)
            .integratedModules.ifEmpty { null }

        // Usage is collected between the stored version and the current one, and only when they
        // differ.
        val featuresUsage = if (isDifferentVersion) {
            FeaturesUsageTracker.getInstance(context, sdkInstance)
                .getUsage(storageHelper.storedVersion(), AppMetaProvider.getAppMeta(context).version).ifEmpty { null }
        } else {
            null
        }

        val batchMetaData = b_2(
            batchId,
            requestTime,
            batchNumber,
            campaigns,
            sessionData,
            dataTracking,
            integratedModules,
            sourceModules,
            featuresUsage
        )

        val account = context.buildAccountMeta()

        return c_2(
            viewCount,
            viewInfos,
            batchMetaData,
            if (account.hasIdentifiers()) account else null,
            if (deviceAttributes.isNotEmpty()) f_2(deviceAttributes) else null,
        )
    }

    /**
     * This method will build the account data for the batch.
     */
    private fun Context.buildAccountMeta(): a_2 {
        val storageHelper = deviceStorage(sdkInstance, this)
        val uniqueId = InAppModule.getMoeUserId(this, sdkInstance)
        val identities = InAppModule.getUserIdentities(this, sdkInstance)
        val previousIdentities = storageHelper.getPreviousIdentities()
        // integrationPartner matches at most one partner, so at most one of the two anonymous ids
        // is non-null.
        val segmentAnonymousId = sdkInstance.sdkConfig.integrationPartner.let {
            if (it == IntegrationPartner.SEGMENT) {
                storageHelper.anonymousId(it)
            } else null
        }
        val mParticleAnonymousId = sdkInstance.sdkConfig.integrationPartner.let {
            if (it == IntegrationPartner.M_PARTICLE) {
                storageHelper.anonymousId(it)
            } else null
        }

        return a_2(
            uniqueId,
            identities,
            previousIdentities,
            segmentAnonymousId,
            mParticleAnonymousId
        )
    }

    /**
     * This method will fetch unsynced data,
     * 1. if there is no data in db and need not to create empty data point batch then we
     * simple work is done return.
     * 2. else create and save batches
     * */
    fun createAndSaveBatches(
        context: Context,
        coreCampaignBatch: CoreCampaignBatch?,
        shouldCreateBatchWithEmptyDataPoint: Boolean
    ) {
        // Exceptions are logged and swallowed here, so callers never see a failure. Unprocessed
        // rows stay stored.
        synchronized(lock) {
            try {
                sdkInstance.logger.log {
                    "$tag createAndSaveBatches() : shouldCreateBatchWithEmptyDataPoint = $shouldCreateBatchWithEmptyDataPoint"
                }
                val storageHelper = deviceStorage(sdkInstance, context)
                when {
                    storageHelper.hasDataPoints() || storageHelper.hasDeviceAttributes() -> {
                        sdkInstance.logger.log { "$tag createAndSaveBatches() : creating batch with data points" }
                        // at most 100 data points and 100 device attributes per batch
                        while (true) {
                            val dataPoints = storageHelper.getDataPoints(100)
                            val attributes =
                                storageHelper.getDeviceAttributes(100)
                            if (dataPoints.isEmpty() && attributes.isEmpty()) break
                            if (!createBatches(
                                    context, coreCampaignBatch, dataPoints, attributes
                                )
                            ) {
                                sdkInstance.logger.log { "$tag createAndSaveBatches() : need not to continue the loop" }
                                break
                            }
                        }
                    }

                    // An empty batch is made only when storage holds neither data points nor
                    // attributes.
                    shouldCreateBatchWithEmptyDataPoint -> {
                        sdkInstance.logger.log { "$tag createAndSaveBatches() : creating empty data point batch" }
                        createBatches(
                            context, coreCampaignBatch,
                            emptyList(), emptyList()
                        )
                    }
                }
                sdkInstance.logger.log { "$tag createAndSaveBatches() : batch creation completed" }
            } catch (e: Throwable) {
                sdkInstance.logger.log(1, e) {
                    "$tag createAndSaveBatches() : "
                }
            }
        }
    }

    /**
     * This method will build the map for module version and name.
     *
     * It will drop the excluded modules and add an entry for the app in the map. It
     * will also convert name to short hand name.
     *
     * @param [appMeta] app meta information.
     * @return map of module version with name.
     */
    fun List<IntegratedModule>.buildModuleMap(appMeta: AppMeta): Map<String, String> {
        // The app entry is added only when some module remains. With no modules the map is empty,
        // and createBatch turns it into null.
        val moduleList = filter { !it.isExcluded }.toMutableList()
        if (moduleList.isNotEmpty()) {
            val moduleVersion = appMeta.version.toString()
            moduleList.add(IntegratedModule("app", moduleVersion))
        }

        // If two modules map to the same short name, the later one wins.
        return moduleList.associate {
            it.remapIntegratedModule(JsonSupport.moduleNameMap).name to it.version
        }
    }

    /**
     * This method will return the next batch number
     * */
    private fun StorageHelper.nextBatchId(): Long {
        val lastBatchNumber = lastBatchNumber()
        // Wraps around instead of overflowing. A stored 41 gives 42, and Long.MAX_VALUE gives 1.
        return (if (lastBatchNumber == Long.MAX_VALUE) 0 else lastBatchNumber) + 1
    }

    /**
     * Returns true if the two app versions are not the same, else false
     */
    fun Int.isDifferentVersion(appVersion: Int): Boolean {
        // Any difference counts, a downgrade as well.
        return (this != appVersion)
    }
}
