package com.briretia.paylater.helper.popup

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.network.Broadcast
import com.briretia.commonbiz.network.CampaignPopup
import com.briretia.commonbiz.user.CreditInfoNewFlow
import com.briretia.commonbiz.user.UserRepo
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.widget.guide.GuideDialogFragment
import com.briretia.paylater.widget.guide.GuideStepsData
import com.blankj.utilcode.util.ActivityUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The home page's popups, one after another in the order of their positions: the new-feature guide
 * (10), the credit alert (100) and the campaign popups (1000). A position is looked at once its
 * owner fires it and every lower position is passed; its popup, if it has one, is shown, and the
 * queue goes on when the popup lets it (or at the next firing).
 */
class HomePopupHelper(
    private val userRepo: UserRepo,
    private val deepLinkHandler: DeepLinkHandler,
    private val globalConfigUtil: GlobalConfigUtil,
    private val popupHelper: PopupHelper,
) {
    private val lock = Mutex()
    private val positions = sortedSetOf(10, 100, 1000)
    private val pending = mutableMapOf<Int, Any?>()
    private val fired = mutableSetOf<Int>()
    private val passed = mutableSetOf<Int>()

    /** The position whose popup is on screen; the queue waits for it. */
    private var showing: Int? = null

    /** The queue waits for a screen to show a popup on. */
    private var wantsScreen = false

    /** A new home page: the queue starts over. */
    fun start() {
        pending.clear()
        fired.clear()
        passed.clear()
        showing = null
        wantsScreen = false
    }

    /** Puts the popup data of a position in the queue; the position is looked at again when fired. */
    suspend fun addPopup(position: Int, data: Any?) {
        lock.withLock {
            positions += position
            pending[position] = data
            passed -= position
        }
    }

    /** The position's owner is ready: the queue is walked as far as it can go. */
    suspend fun fireChecking(position: Int) {
        lock.withLock {
            fired += position
            // The popup shown for this position has ended (the guide reports back this way).
            if (showing == position) showing = null
        }
        walk()
    }

    // Callers name them enqueue/preparePopups (addPopup), proceed/showPopups (fireChecking) and
    // showCampaignPopupOnResume (checkPopups).
    suspend fun enqueue(position: Int, data: Any?) = addPopup(position, data)

    suspend fun preparePopups(position: Int, data: Any?) = addPopup(position, data)

    suspend fun proceed(position: Int) = fireChecking(position)

    suspend fun showPopups(position: Int) = fireChecking(position)

    suspend fun showCampaignPopupOnResume(activity: FragmentActivity) = checkPopups(activity)

    /**
     * The home page is back in front: once the queue is through, a campaign popup for it is shown,
     * and its buttons' links are opened.
     */
    suspend fun checkPopups(activity: FragmentActivity) {
        val through = lock.withLock { showing == null && positions.all { it in passed } }
        if (!through) return
        CampaignPopupDispatcher.listenForActions(activity) { url -> openLink(url) }
        CampaignPopupDispatcher.showAvailableCampaign(null, activity, userRepo.getUserInfo()?.userId, setOf(HOMEPAGE))
    }

    /** A screen came to the front: a queue held back for want of a screen goes on. */
    fun onActivityResumed(activity: Activity) {
        if (activity is FragmentActivity && showing == null && wantsScreen) {
            wantsScreen = false
            MainScope().launch { walk() }
        }
    }

    private suspend fun walk() {
        val next = lock.withLock {
            if (showing != null) return
            val position = positions.firstOrNull { it !in passed } ?: return
            if (position !in fired) return
            passed += position
            showing = position
            position to pending.remove(position)
        }
        val (position, data) = next
        val host = ActivityUtils.getTopActivity() as? FragmentActivity
        when {
            host == null -> {
                // No screen to show it on: the position is looked at again when one resumes.
                lock.withLock {
                    passed -= position
                    showing = null
                    wantsScreen = true
                }
                if (data != null) lock.withLock { pending[position] = data }
            }
            data is GuideStepsData -> withContext(Dispatchers.Main) {
                // The guide's owner fires the position again when the guide ends.
                if (GuideDialogFragment.show(host.supportFragmentManager, data) == null) onPopupDone(position, true)
            }
            data is Broadcast -> handleConfiguredPopup(
                data,
                fireCheckNext = { allowNext -> onPopupDone(position, allowNext) },
                onHandleUrl = { url -> openLink(url) },
            )
            position == CREDIT_POSITION -> {
                // The check reports before it returns only when it shows nothing (always with
                // allowNext false): the queue goes on. An alert shown reports when it is dismissed.
                var returned = false
                handleCreditPopup(data as? CreditInfoNewFlow, globalConfigUtil) { allowNext ->
                    onPopupDone(position, allowNext || !returned)
                }
                returned = true
            }
            data is List<*> -> {
                val popups = data.filterIsInstance<CampaignPopup>()
                CampaignPopupDispatcher.enqueue(popups)
                withContext(Dispatchers.Main) {
                    CampaignPopupDispatcher.listenForActions(host) { url -> openLink(url) }
                }
                CampaignPopupDispatcher.showAvailableCampaign(null, host, userRepo.getUserInfo()?.userId, setOf(HOMEPAGE))
                onPopupDone(position, true)
            }
            else -> onPopupDone(position, true)
        }
    }

    /**
     * The popup of a position has ended; with allowNext the queue goes on at once to the positions
     * already fired, without it at the next firing.
     */
    private fun onPopupDone(position: Int, allowNext: Boolean) {
        MainScope().launch {
            lock.withLock { if (showing == position) showing = null }
            if (allowNext) walk()
        }
    }

    private fun openLink(url: String?) {
        if (url.isNullOrEmpty()) return
        MainScope().launch { deepLinkHandler.handleUrl(url) }
    }

    companion object {
        private const val CREDIT_POSITION = 100
        private const val HOMEPAGE = "HOMEPAGE"
    }
}
