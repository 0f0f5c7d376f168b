/*
 * Holds campaign popups in memory and shows at most one per call. A popup is chosen if its
 * conditions are all in the caller's set and it is not already recorded for the user. The chosen
 * popup is recorded in the database, its images are preloaded, and only then is its dialog shown.
 * Database and image work run on the IO dispatcher, and the dialog runs on the main dispatcher.
 */
package com.briretia.paylater.helper.popup

import androidx.fragment.app.FragmentActivity
import com.briretia.commonbiz.db.PayerLaterDataBase
import com.briretia.commonbiz.network.CampaignPopup
import com.briretia.commonbiz.widget.CampaignDialogFragment
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import mapper.createCampaignEntity
import timber.log.Timber

object CampaignPopupManager {
    /**
     * This list is filled only by addPopups and is never cleared here, so adding the same popup
     * twice keeps both entries.
     */
    private val popups = mutableListOf<CampaignPopup>()
    fun addPopups(popups: List<CampaignPopup>) {
        this.popups.addAll(popups)
    }

    suspend fun showAvailableCampaign(
        activity: FragmentActivity,
        userId: String,
        conditions: Set<String>
    ) {
        val popup = withContext(Dispatchers.IO) {
            val dao = PayerLaterDataBase.getDatabase(Utils.getApp()).campaignDao()
            val oldRecords = dao.getCampaigns(userId) ?: listOf()
            // Picks the first popup, in insertion order, whose conditions all appear in the
            // caller's set. For example, the set {a, b} matches a popup needing {a} but not one
            // needing {a, c}.
            val popup = popups.filter { popup ->
                conditions.containsAll(popup.conditionsOf())
            }.filterNot { popup ->
                popup.isRecorded(oldRecords)
            }.firstOrNull() ?: return@withContext null
            // The record is written before the images are checked, so it stays even when
            // preloading fails and no dialog appears.
            if (oldRecords.findRecord(popup.code) == null) {
                dao.insert(createCampaignEntity(popup, userId, System.currentTimeMillis()))
            } else {
                dao.update(userId, popup.code, System.currentTimeMillis())
            }
            Timber.d("pending campaign popup:${popup.name} ${popup.code}")
            return@withContext popup
        } ?: return

        // The dialog is shown only when every image it needs has been loaded
        val isPreloaded = withContext(Dispatchers.IO) {
            // This holds the popup image plus each button's unclicked image, and any null entries
            // are dropped below.
            val imageUrls = mutableListOf<String?>(popup.imageUrl)
            popup.buttons?.let { buttons ->
                imageUrls.addAll(buttons.map { button ->
                    button.buttonImage?.unclickUrl
                })
            }
            val urls = imageUrls.filterNotNull()
            if (urls.isEmpty()) {
                return@withContext true
            }
            // The loads run concurrently, and a load error becomes null, so any failure makes the
            // result false without throwing.
            urls.map { url ->
               async {
                   try {
                       Glide.with(Utils.getApp())
                           .load(url)
                           .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                           .submit()
                           .get()
                   } catch (e: Throwable) {
                       null
                   }
               }
            }.awaitAll().all {
                it != null
            }
        }
        if (!isPreloaded) {
            return
        }
        withContext(Dispatchers.Main) {
            CampaignDialogFragment.showDialog(activity.supportFragmentManager, popup)
        }
    }

}
