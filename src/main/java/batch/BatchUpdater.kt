package batch

import android.content.Context
import com.moengage.core.internal.model.data.h_2
import com.moengage.core.internal.model.data.i_2
import app.data.BatchData
import provider.SdkInstanceProvider
import sdk.SdkInstance
import app.core.util.AppUtils
import app.core.util.DateTimeUtils
import app.core.util.SdkInstanceUtils

/**
 * Does report payload batch updates.
 */
class BatchUpdater(private val sdkInstance: SdkInstance) {

    private val tag = "Core_BatchUpdater"

    /**
     * Updates the batch's metadata if [isBatchRequiredToUpdate] is true.
     */
    fun updateBatchIfRequired(context: Context, batchData: BatchData): BatchData {
        // Any Throwable is logged and the original batch is returned unchanged, so callers always
        // get a batch back.
        return try {
            if (!isBatchRequiredToUpdate(batchData.payload)) {
                sdkInstance.logger.log {
                    "$tag updateBatchIfRequired() : Batch already updated."
                }
                return batchData
            }
            sdkInstance.logger.log {
                "$tag updateBatchIfRequired() : Updating batch."
            }
            // The filled-in metadata replaces the old one on copies. The updated batch is
            // persisted before it is returned.
            val updatedMetaData = withDefaults(batchData.payload.e())
            val updatedPayload = batchData.payload.copy(meta = updatedMetaData)
            val updatedBatchData = batchData.copy(payload = updatedPayload)

            // updated batch and returned updated batch data for further usage.
            SdkInstanceUtils.getRepository(sdkInstance, context).updateBatch(updatedBatchData)
            updatedBatchData
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) {
                "$tag updateBatchIfRequired() : "
            }
            batchData
        }
    }

    /**
     * The current batch needs an update if its metadata is missing or a required value in it is blank.
     */
    fun isBatchRequiredToUpdate(reportPayload: h_2): Boolean {
        val meta: i_2? = reportPayload.e()
        // Whitespace-only values count as missing, the same as null.
        return meta == null || meta.c().isNullOrBlank() || meta.d().isNullOrBlank()
    }

    /**
     * Returns the metadata with missing values filled in, or a new one with default values.
     */
    fun withDefaults(batchMetadata: i_2?): i_2 {
        // If batchMetadata is null, return a new instance with default values.
        if (batchMetadata == null) {
            // A fresh metadata gets a generated id, the current timestamp and -1L. An empty set of
            // active experiments is stored as null.
            return i_2(
                AppUtils.generateId(),
                DateTimeUtils.getCurrentTimestampString(),
                -1L,
                activeExperiments = SdkInstanceProvider.getCache(sdkInstance).activeExperiments
                    .ifEmpty { null }
            )
        }

        // Fill in missing values on the existing metadata.
        batchMetadata.f(batchMetadata.c()?.takeIf { it.isNotBlank() } ?: AppUtils.generateId())
        batchMetadata.h(
            batchMetadata.d()?.takeIf { it.isNotBlank() } ?: DateTimeUtils.getCurrentTimestampString()
        )

        return batchMetadata
    }
}
