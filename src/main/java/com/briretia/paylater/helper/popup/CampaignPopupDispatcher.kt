/*
 * Keeps an in-memory queue of campaign popups, chooses the first one whose conditions are met and
 * that the show policy allows, preloads its images with Glide, shows it as a dialog fragment and
 * records the time it was shown. The singleton holds shared state across calls: enqueue fills
 * pendingPopups, and shownKeys lets showAvailableCampaign run once per key. Button actions come
 * back as fragment results, which listenForActions forwards to MethodEvent and to a URL callback.
 */
package com.briretia.paylater.helper.popup

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.briretia.commonbiz.flutter.event.MethodEvent
import com.briretia.commonbiz.network.CampaignPopup
import com.briretia.commonbiz.widget.CampaignDialogFactory
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import timber.log.Timber

object CampaignPopupDispatcher {
    /**
     * Only enqueue adds entries, and nothing in this object removes them.
     */
    private val pendingPopups = mutableListOf<CampaignPopup>()
    /**
     * Holds keys already passed to showAvailableCampaign.
     */
    private val shownKeys = mutableSetOf<String>()
    private fun registerActionListener(
        activity: FragmentActivity,
        listener: (String, String?, ArrayList<String>?) -> Unit,
    ) {
        activity.supportFragmentManager.run {
            // Clearing first replaces any earlier listener, so only one callback is active for
            // this key.
            clearFragmentResultListener("REQUEST_KEY_ACTION_CALLBACK")
            setFragmentResultListener("REQUEST_KEY_ACTION_CALLBACK", activity) { requestKey, bundle ->
                onActionResult(
                    manager = this,
                    listener = listener,
                    requestKey = requestKey,
                    bundle = bundle
                )
            }
        }
    }

    private fun onActionResult(
        manager: FragmentManager,
        listener: (String, String?, ArrayList<String>?) -> Unit,
        requestKey: String,
        bundle: Bundle,
    ) {
        // The listener is one-shot: to catch later actions, call listenForActions again.
        manager.clearFragmentResultListener("REQUEST_KEY_ACTION_CALLBACK")
        // Results without an action type are ignored.
        bundle.getString("KEY_ACTION_TYPE")?.let { actionType ->
            listener(
                actionType,
                bundle.getString("KEY_ACTION_PARAMS_URL"),
                bundle.getStringArrayList("KEY_ACTION_PARAMS_COMMANDS")
            )
        }
    }

    private fun handleAction(
        function: (String) -> Unit,
        actionType: String,
        s: String?,
        list: ArrayList<String>?,
    ) {
        // Each action is reported to MethodEvent, but the URL callback runs only for a non-empty
        // URL.
        MethodEvent.onCampaignActionCallback(actionType, s, list)
        when {
            s.isNullOrEmpty() -> Unit
            else -> function.invoke(s)
        }
    }

    fun enqueue(popups: List<CampaignPopup>) {
        // Deduplication only checks codes already in the queue, so with queue [A] and input [A, B,
        // B], both Bs are added.
        val popupCodes = pendingPopups.map { it.code }
        val enqueuePopups = popups.filter { it.code !in popupCodes }
        pendingPopups.addAll(enqueuePopups)
    }

    suspend fun displayPopup(
        activity: FragmentActivity,
        popup: CampaignPopup,
    ) {
        // Creating the fragment needs the main thread.
        withContext(Dispatchers.Main) {
            CampaignDialogFactory.createFragment(
                activity.supportFragmentManager,
                popup
            )
        }
    }

    fun findEligiblePopup(
        conditions: Set<String>,
        recorder: MmkvCampaignDisplayRecorder,
    ): CampaignPopup? {
        // Queue order sets priority: the earliest popup that passes both filters wins.
        return pendingPopups
            .filter { popup ->
                val requiredConditions = CampaignConditions.requiredFor(popup)
                conditions.containsAll(requiredConditions)
            }.firstOrNull { popup ->
                val lastShownAt = recorder.getDisplayCount(popup.code)
                CampaignShowPolicy.shouldShow(popup, lastShownAt)
            }
    }

    suspend fun preloadPopupResources(popup: CampaignPopup): Boolean =
        withContext(Dispatchers.IO) {
            // Collects the main image and every button's unclick image, with null URLs removed.
            val urlList =
                mutableListOf<String?>(popup.imageUrl).apply {
                    popup.buttons?.let { addAll(it.map { button -> button.buttonImage?.unclickUrl }) }
                }.filterNotNull()

            // A popup with no images counts as ready.
            if (urlList.isEmpty()) return@withContext true

            urlList.map { url ->
                async {
                    // Images load in parallel, and a failed load turns into null instead of
                    // cancelling the others.
                    runCatching {
                        Glide
                            .with(Utils.getApp())
                            .load(url)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .submit()
                            .get()
                    }.getOrNull()
                }
            }
                .awaitAll()
                .all { it != null }
        }

    fun listenForActions(
        activity: FragmentActivity,
        onActionUrl: (String) -> Unit,
    ) {
        registerActionListener(activity) { type, url, list ->
            handleAction(onActionUrl, type, url, list)
        }
    }

    suspend fun showAvailableCampaign(
        key: String?,
        activity: FragmentActivity,
        userId: String?,
        conditions: Set<String>,
    ): Boolean {
        // A null or empty key skips the guard. A key is recorded before the lookup, so it is used
        // up even if no popup is found.
        if (!key.isNullOrEmpty()) {
            if (key in shownKeys) return false
            shownKeys += key
        }

        // A null userId becomes an empty string.
        val campaignRecord = MmkvCampaignDisplayRecorder(userId.orEmpty())
        val popup = findEligiblePopup(conditions, campaignRecord)
        Timber.d("showAvailableCampaign popup=$popup")
        return when {
            popup == null -> false
            else -> {
                // If preloading fails, nothing is shown or recorded, yet the function still
                // returns true because a popup was found.
                if (preloadPopupResources(popup)) {
                    displayPopup(activity, popup)
                    campaignRecord.setDisplayCount(popup.code, System.currentTimeMillis())
                }
                true
            }
        }
    }
}
