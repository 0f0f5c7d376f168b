/*
 * Puts the MoEngage SDK behind the AnalyticsSession interface. initialize stores the user ID,
 * settings and ready callback, then either reuses an SDK that is already running and enabled, or
 * builds and starts one and waits for onInitialisationComplete. That callback finishes setup in a
 * fixed order: push token fetch and binding, push listener, locale, in-app click routing,
 * install/update status, user identity, and finally onReady. The tracking methods return early
 * until the SDK reports itself initialised, and they catch any Throwable. trackEvent forwards only
 * actions in trackableActions and flattens location, target, status and extra data into prefixed
 * attributes.
 */
package com.briretia.paylater.service

import session.AnalyticsSession
import mobileservice.AppSettings
import android.app.Application
import android.content.Context
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.CommonCache
import com.briretia.core.utils.DeviceInfo2
import com.briretia.core.utils.GsonUtils
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.moengage.core.DataCenter
import com.moengage.core.MoECoreHelper
import com.moengage.core.MoESdkStateHelper
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.listeners.SdkInitialisationListener
import com.moengage.core.MoEngage
import com.moengage.core.model.AccountMeta
import com.moengage.core.model.AppStatus
import com.moengage.core.model.SdkState
import com.moengage.firebase.MoEFireBaseHelper
import com.moengage.inapp.MoEInAppHelper
import com.moengage.pushbase.MoEPushHelper
import proto.ActionOuterClass.Action
import proto.EventOuterClass.Event
import app.config2.FcmConfig
import app.config2.NotificationConfig
import app.config2.PushKitConfig
import timber.log.Timber
import com.briretia.paylater.service.message.data.CustomPushMessageListener

/**
 * Manages MoEngage SDK initialization, event tracking, and push notification handling.
 */
class MoEngageManager(
    private val application: Application,
    private val deepLinkHandler: DeepLinkHandler
) : AnalyticsSession, SdkInitialisationListener {

    /**
     * Read once at construction, and used both to build the SDK and to add and remove the
     * initialisation listener, so the listener is removed under the same key it was added with.
     */
    private val appKey = application.getString(R.string.moengage_key)
    /**
     * Backing flag for isEnabled; setEnabled writes it and onLogout clears it.
     */
    private var enabled: Boolean = false

    override fun setEnabled(value: Boolean) {
        enabled = value
    }

    override val isEnabled: Boolean
        get() = enabled

    /**
     * Kept so onInitialisationComplete, which runs after initialize has returned, can still apply
     * the identity.
     */
    private var userId: String? = null

    private var mobileService: AppSettings? = null
    /**
     * Invoked once setup is done; recycle sets it to null so a later completion skips it.
     */
    private var onReady: (() -> Unit)? = null

    /**
     * Initialize MoEngage SDK with the given user ID.
     * @param userId Optional user ID
     * @param iMobileService AppSettings instance for token management
     * @param onReady Callback when initialization is ready
     */
    override fun initialize(
        userId: String?,
        iMobileService: AppSettings,
        onReady: (() -> Unit)?
    ) {
        // All three are stored before the early-return check, because the build path reads them
        // later from onInitialisationComplete.
        this.userId = userId
        this.mobileService = iMobileService
        this.onReady = onReady

        // check SDK initialized
        if (MoESdkStateHelper.isSdkInitialised() && MoESdkStateHelper.isSdkEnabled(application)) {
            Timber.d("MoEngage already initialized")
            setUserIdentity(userId)
            // On this path onReady runs synchronously, and the token, push listener, in-app
            // listener and app status are not set up again.
            onReady?.invoke()
            return
        }

        Timber.d("Initializing MoEngage SDK")

        // Registered before the SDK is started, so the completion for this key reaches
        // onInitialisationComplete.
        MoECoreHelper.addInitialisationListener(
            appKey,
            this
        )

        MoEngage.Builder(application, appKey, DataCenter.DATA_CENTER_1)
            .configureNotificationMetaData(NotificationConfig(R.mipmap.ic_launcher, R.mipmap.ic_launcher))
            .configureFcm(FcmConfig(false))
            .configurePushKit(PushKitConfig(false))
            .build()
            .apply {
                MoEngage.initialiseDefaultInstance(this, SdkState.ENABLED)
            }
    }

    override fun onInitialisationComplete(accountMeta: AccountMeta) {
        Timber.d("MoEngage SDK initialized successfully")
        // Removed on the first completion; initialize registers the listener again only when it
        // takes the build path.
        MoECoreHelper.removeInitialisationListener(appKey, this)

        this.mobileService?.apply {
            // The token arrives through a callback and a null token is skipped. bindPushToken then
            // checks initialisation again and passes the token to AppSettings.registerPushToken.
            fetchPushToken { it?.let { token -> bindPushToken(token) } }
        }

        MoEPushHelper.getInstance().registerMessageListener(CustomPushMessageListener())
        MoEAnalyticsHelper.trackDeviceLocale(application)
        MoEInAppHelper.getInstance().setClickActionListener(InAppCallback(deepLinkHandler))
        updateAppStatus()
        // Runs after the app status is set, and onReady comes last, so callers are notified only
        // when every step above has run.
        setUserIdentity(userId)
        onReady?.invoke()
    }

    /**
     * Update app status in MoEngage (install/update).
     */
    private fun updateAppStatus() {
        val commonCache = CommonCache.getInstance()
        // The two checks are independent: if the cache reports both a first launch and a version
        // change, UPDATE is sent first and then INSTALL. Only the first-launch flag is reset here.
        if (commonCache.isVersionChanged()) {
            MoEAnalyticsHelper.setAppStatus(application, AppStatus.UPDATE)
            Timber.d("MoEngage: App status set to UPDATE")
        }
        if (commonCache.isFirstLaunch()) {
            MoEAnalyticsHelper.setAppStatus(application, AppStatus.INSTALL)
            commonCache.setFirstLaunch(false)
            Timber.d("MoEngage: App status set to INSTALL")
        }
    }

    override fun showInAppMessage(context: Context) {
        // Checks initialisation only, not whether the SDK is enabled.
        if (!MoESdkStateHelper.isSdkInitialised()) {
            Timber.d("MoEngage SDK not initialized")
            return
        }
        MoEInAppHelper.getInstance().showInApp(context)
        Timber.d("MoEngage: In-App message shown")
    }

    /**
     * Set user identity for tracking.
     * @param userId The logged in user ID
     */
    private fun setUserIdentity(userId: String?) {
        // A null ID skips setUniqueId, but the adid and uuid attributes are still sent on every
        // call.
        if (userId != null) {
            MoEAnalyticsHelper.setUniqueId(application, userId)
        }
        MoEAnalyticsHelper.setUserAttribute(application, "adid", DeviceInfo2.getAdid())
        MoEAnalyticsHelper.setUserAttribute(application, "uuid", DeviceInfo2.getUuid())
        Timber.d("MoEngage: User ID set for logged in user: $userId")
    }

    /**
     * Bind push token for push notifications.
     *
     * @param token The push token to bind
     */
    override fun bindPushToken(token: String) {
        if (!MoESdkStateHelper.isSdkInitialised()) {
            Timber.d("MoEngage not initialized, skip token binding")
            return
        }
        // Before initialize, mobileService is null, so nothing is registered, yet the "bound" line
        // is still logged.
        mobileService?.apply {
            registerPushToken(application, token)
        }
        Timber.d("MoEngage: Push token bound")
    }

    override fun onLogout() {
        // Disables the SDK; the next initialize sees it as not enabled and rebuilds it.
        MoESdkStateHelper.disableSdk(application)
        setEnabled(false)
        Timber.d("MoEngage: User logged out disableSdk")
    }

    override fun handlePushPayload(pushPayload: Map<String, String>): Boolean {
        // A payload not from MoEngage returns false so the caller can route it elsewhere; the
        // inner return true exits the method directly.
        return if (MoEPushHelper.getInstance().isFromMoEngagePlatform(pushPayload)) {
            MoEFireBaseHelper.getInstance().passPushPayload(application, pushPayload)
            Timber.d("MoEngage push received")
            return true
        } else {
            false
        }
    }

    /**
     * Track JSBridge events.
     * These are simple string-based events with Map properties
     */
    override fun trackJsBridgeEvent(eventName: String, map: Map<String, Any?>?) {
        try {
            if (!MoESdkStateHelper.isSdkInitialised()) {
                Timber.d("MoEngage: SDK not initialized, skip JSBridge event: $eventName")
                return
            }

            // Convert Map to event properties
            val properties = Properties().apply {
                // Every value becomes a string: {"amount": 12} gives "12", and a null value gives
                // the text "null".
                map?.forEach { (key, value) ->
                    addAttribute(key, value.toString())
                }
            }

            MoEAnalyticsHelper.trackEvent(application, eventName, properties)
            Timber.d("MoEngage: JSBridge event tracked - $eventName, properties: ${GsonUtils.toJson(properties)}")
        } catch (it: Throwable) {
            Timber.d(it, "MoEngage: Failed to track JSBridge event: $eventName")
        }
    }

    /**
     * Set of action names that should be tracked to MoEngage.
     * Only events with these actions will be tracked.
     */
    private val trackableActions = hashSetOf(
        Action.ActivityClick,
        Action.AddNewPaymentMethodClick,
        Action.AllBillsClick,
        Action.AnnouncementClick,
        Action.ApplyCardStatusRequestResult,
        Action.AtomePointsClick,
        Action.AtomePointsRequestResult,
        Action.BannerClick,
        Action.CampaignDialogConfirm,
        Action.CampaignDialogDisplay,
        Action.CardHomeRequestResult,
        Action.CategoryClick,
        Action.ConfirmPaymentResult,
        Action.DealsClick,
        Action.DetailMessageClick,
        Action.DetailMessageDelete,
        Action.EmailOtpVerifyResult,
        Action.EnterBills,
        Action.EnterFavorite,
        Action.EnterMyVouchers,
        Action.EnterWebsite,
        Action.EntrySource,
        Action.FollowClick,
        Action.FollowingMerchantBrandClick,
        Action.FollowingMerchantListLinkClick,
        Action.HeroBannerClick,
        Action.InstallmentClick,
        Action.InviteFriendsClick,
        Action.LogoutClick,
        Action.LoginResult,
        Action.MerchantBrandClick,
        Action.MerchantBrandHomeRequestResult,
        Action.MessageClick,
        Action.MessageRequestResult,
        Action.MessageSettingReminderShow,
        Action.MyVouchersClick,
        Action.OpsCategoryClick,
        Action.PayAllBillsClick,
        Action.PointsClick,
        Action.PromotionCardObserve,
        Action.PushClick,
        Action.PushDisplay,
        Action.ReferFriendsClick,
        Action.RequestLoanClick,
        Action.RewardsVoucherClick,
        Action.ShareChannelClick,
        Action.ShareLinkClick,
        Action.SKUClick,
        Action.SmsOtpVerifyResult,
        Action.SpinTheWheelClick,
        Action.SubOpsCategoryClick,
        Action.TermsAgreeClick,
        Action.VoucherCampaignClick,
        Action.VoucherClaimClick,
        Action.VoucherClaimResult,
        Action.VoucherClick,
        Action.VoucherDetailClick,
        Action.VoucherIconClick,
        Action.WebViewLoad,
        Action.AvailableVoucherNumShow,
        Action.EnterTaskCenter,
        Action.FeedsClick,
        Action.LeavePage
    )

    /**
     * Track an event using [AnalyticsSession.trackEvent] with filtering.
     *
     * This method filters events based on action type and tracks them to MoEngage.
     * Location, Target, and Extra parameters are included when available.
     *
     * @param event The event to track
     * @param userId Optional user ID associated with the event
     */
    override fun trackEvent(event: Event, userId: String?) {
        try {
            if (!MoESdkStateHelper.isSdkInitialised()) {
                Timber.d("MoEngage: Not initialized, skip event tracking")
                return
            }
            // This userId is the one passed with the event, not the stored field. A null or empty
            // value drops the event even when the SDK is ready.
            if (userId.isNullOrEmpty()) {
                Timber.d("MoEngage: User not logged in, skip event tracking")
                return
            }

            // Check if this action should be tracked
            if (!trackableActions.contains(event.action)) {
                // Actions outside trackableActions are dropped without any log line.
                return
            }
            // Get event action name
            val eventName = event.action.name

            // Build event properties
            val properties = Properties().apply {
                // Page names are taken through safe calls, so a missing location or target gives a
                // null attribute value rather than an exception.
                addAttribute("location", event.location?.pageName?.name)
                addAttribute("target", event.target?.pageName?.name)
                addAttribute("user_id", userId)
                addAttribute("adid", DeviceInfo2.getAdid())
                addAttribute("uuid", DeviceInfo2.getUuid())

                // Add location parameters with location prefix
                event.location?.paramsMap?.forEach { (key, value) ->
                    if (value != null) {
                        // Keys are prefixed by source: location params {"tab":"home"} become
                        // "location-tab"="home", and target and extra maps use "target-" and
                        // "extra-" in the same way. Null location and target values are skipped.
                        addAttribute("location-$key", value)
                    }
                }

                // Add target parameters with target prefix
                event.target?.paramsMap?.forEach { (key, value) ->
                    if (value != null) {
                        addAttribute("target-$key", value)
                    }
                }

                // Add Status parameters with status prefix
                event.status?.let { status ->
                    addAttribute("status-name", status.status.name)
                    // Code and message are copied as they are, next to the status enum's name.
                    addAttribute("status-code", status.errorCode)
                    addAttribute("status-message", status.errorMessage)
                }

                // Add extra data
                event.extraMap?.forEach { (key, value) ->
                    addAttribute("extra-$key", value)
                }
            }

            // Track the event
            MoEAnalyticsHelper.trackEvent(
                application,
                eventName,
                properties
            )

            // Logged only after trackEvent returns without throwing.
            Timber.d("MoEngage: Event tracked - $eventName")
        } catch (it: Throwable) {
            // A failure while building the properties or sending the event is logged and dropped,
            // so callers never see an exception.
            Timber.d(it, "MoEngage: Failed to track event")
        }
    }

    override fun recycle() {
        // Only the callback is released; userId and mobileService stay in place for a later
        // completion or token binding.
        onReady = null
    }

}
