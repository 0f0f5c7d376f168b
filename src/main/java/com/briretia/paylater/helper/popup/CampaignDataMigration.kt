/*
 * Copies each saved campaign's show value for the recorder's user from the app database into the
 * recorder, and then sets a migrated flag.
 */
package com.briretia.paylater.helper.popup

import com.briretia.commonbiz.db.PayerLaterDataBase
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * 活动数据迁移
 */
class CampaignDataMigration {
    suspend fun migrateIfNeeded(recorder: MmkvCampaignDisplayRecorder) {
        withContext(Dispatchers.IO) {
            try {
                // Returns early once the recorder reports that migration is done, so the rows are
                // not copied a second time after markDataMigrated has run.
                if (recorder.isDataMigrated()) return@withContext

                val application = Utils.getApp().applicationContext
                val database = PayerLaterDataBase.getDatabase(application)
                val dao = database.getCampaignDao()
                val userId = recorder.userId
                // A null result from the DAO counts as no rows, so the flag is still set.
                val allCampaigns = dao.getCampaigns(userId) ?: emptyList()
                // Rows whose userId differs from the recorder's are dropped, even if the query
                // returned them.
                val campaigns = allCampaigns.filter { campaign -> campaign.userId == recorder.userId }
                for (campaign in campaigns) {
                    // Campaigns with a null showTime are skipped.
                    campaign.showTime?.let { showTime ->
                        recorder.setDisplayCount(
                            code = campaign.code,
                            count = showTime.toLong()
                        )
                    }
                }
                // If any earlier step throws, this line is skipped and a later call retries.
                recorder.markDataMigrated()
                Timber.d("Campaign data migration completed, ${allCampaigns.size}")
            } catch (e: Exception) {
                // Failures are only logged, never rethrown to the caller.
                Timber.d(e, "Failed to migrate campaign data")
            }
        }
    }
}
