/*
 * Fetches broadcasts for a page location, picks one matching the requested kind, and reports it
 * through a callback. queryBroadcast runs the repository flow, and findBroadcast makes the
 * selection. handleButtonClick acts on a broadcast's first CTA button and logs a click event.
 * Shown state is written to the shared CommonCache singleton and through markShown.
 */
package com.briretia.commonbiz.cache

import com.briretia.commonbiz.network.Broadcast
import com.briretia.commonbiz.network.BroadcastResp
import com.briretia.core.analytics.EventHelper
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.network.vo.asFlowResource
import com.briretia.paylater.utils.markShown
import com.briretia.paylater.utils.shouldShow
import kotlinx.coroutines.flow.collect
import proto.ActionOuterClass

class BroadCastUtil(private val repo: BroadCastRepo) {
    companion object {
        /**
         * String keys naming pages.
         */
        val homePage = "HOME"
        val paymentMethodPage = "PAYMENT_METHOD_PAGE"
        val addPaymentMethodPage = "ADD_PAYMENT_METHOD_PAGE"
        val addCardPage = "ADD_CARD_PAGE"
        val selectBankAccountPage = "SELECT_BANK_ACCOUNT_PAGE"
        val qrScanPage = "QR_SCAN_PAGE"

    }

    private fun findBroadcast(location: String, resp: BroadcastResp?, type: BroadCastType): Broadcast? {
        // Only the first broadcast whose CTA type equals the type name, ignoring case, is
        // considered: cta.type "POP_UP" matches Pop_up. If that one may not show, later matches
        // are never tried.
        val announcementCta = resp?.broadcasts?.find { type.name.equals(it.cta.type, true) }
        if (announcementCta != null && announcementCta.shouldShow(
                location
            )
        ) {
            // One-time broadcasts are marked shown as soon as they are selected, before the
            // callback runs.
            if (announcementCta.frequency == "ONLY_ONE_TIME") {
                CommonCache.instance.markBroadcastShown(
                    announcementCta.id,
                    location
                )
            }
            return announcementCta
        }
        return null
    }

    fun clearLocation(location: String) {
        CommonCache.instance.removeLoadedForLocation(location)
    }

    fun handleButtonClick(
        location: String,
        broadcast: Broadcast,
        callback: (ctaType: String, link: String?) -> Unit
    ) {
        // Only the first button is handled. With no buttons, there is no callback and no event.
        broadcast.cta.buttons?.firstOrNull()?.let { button ->
            when (button.type) {
                "DISMISS" -> {
                    broadcast.markShown(location)
                    // Dismiss marks the broadcast shown for this location and passes no link.
                    callback.invoke(button.type, null)
                }

                "URL" -> {
                    callback.invoke(button.type, button.link)
                }
            }

            // Logged for any first button, including types that neither branch handles.
            EventHelper.trackEvent(
                ActionOuterClass.Action.AnnouncementClick,
                null,
                null,
                null,
                mapOf(
                    "broadcastId" to broadcast.id,
                    "buttonName" to button.title,
                    "targetUrl" to button.link
                )
            )
        }
    }

    suspend fun queryBroadcast(
        location: String,
        type: BroadCastType = BroadCastType.Announcement, callback: (Broadcast?) -> Unit
    ) {
        // An error gives a null callback. Success gives the selected broadcast, or null when none
        // matches. collect() starts the flow, so this suspends until the request finishes.
        repo.fetchBroadcasts(location)
            .asFlowResource()
            .onError { _, _, _ ->
                callback.invoke(null)
            }
            .onSuccess { data ->
                val announcementCta = findBroadcast(location, data, type)
                callback.invoke(
                    announcementCta
                )
            }.collect()

    }
}
