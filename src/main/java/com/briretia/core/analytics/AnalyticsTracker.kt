/*
 * Wraps EventTracker.instance as one shared tracker that works out where an event happened and
 * which key frame it follows before passing it on. Each trackEvent call may first replace the
 * stored key frame. It then copies the caller's params, adds the key frame as JSON and a
 * userTrigger flag, strips the page session id for HttpQuality, and picks a location. PageEvent
 * calls move the shared currentLocation, and later non-page events default to it, so a page's
 * PageEvent must be tracked before the actions on that page. The referrer update methods rebuild
 * the ReferrerDeviceInfo on every call, copying the fields they do not set from the info already
 * stored.
 */
package com.briretia.core.analytics

import com.briretia.core.utils.AppConfig
import com.briretia.core.utils.toJson
import proto.ActionOuterClass.Action
import proto.EventOuterClass.ReferrerDeviceInfo
import proto.Page.PageName
import timber.log.Timber

/**
 * State lives in the object itself, so every caller in the process shares one lastKeyFrame and one
 * currentLocation.
 */
object AnalyticsTracker {

    /**
     * Actions handed out through getWhitelistActions; the getter returns this same mutable set, so
     * a caller that adds or removes entries changes it for every other caller.
     */
    private val whitelistActions: HashSet<Action> = hashSetOf(
        Action.AddNewCardClick,
        Action.AppBrowserPaymentResult,
        Action.AtomePointsClick,
        Action.AvailableVoucherClick,
        Action.BannerClick,
        Action.BannerObserve,
        Action.BillClick,
        Action.BillListClick,
        Action.CampaignDialogCancel,
        Action.CampaignDialogConfirm,
        Action.CampaignFloatButtonClick,
        Action.CampaignFloatButtonDisplay,
        Action.CardClick,
        Action.CheckPayClick,
        Action.ChoosePaymentMethodDialogCancel,
        Action.CloseClick,
        Action.ConfirmClick,
        Action.ConfirmOverduePaymentClick,
        Action.ConfirmPaymentClick,
        Action.ConfirmPaymentResult,
        Action.ConfirmVoucherClick,
        Action.ContentClick,
        Action.ContentObserve,
        Action.ContentSlideSkipObserve,
        Action.CreditApplicationFlowResult,
        Action.DealsRequestResult,
        Action.DetailMessageDelete,
        Action.EnterBills,
        Action.EnterCategoryMerchantBrandList,
        Action.EnterFavorite,
        Action.EntrySource,
        Action.FaceVerifyResult,
        Action.FaceVerifySubmitResult,
        Action.FavoriteIconClick,
        Action.FillManuallyClick,
        Action.FillWithSingPassClick,
        Action.GroundExchange,
        Action.IncreaseCreditResult,
        Action.InputChange,
        Action.InStoreClick,
        Action.LabelClick,
        Action.LikeClick,
        Action.LinkClick,
        Action.LogoutClick,
        Action.LogoutDialogClickCancel,
        Action.LogoutDialogClickLogout,
        Action.MerchantBrandClick,
        Action.MerchantBrandHomeRequestResult,
        Action.MerchantBrandObserve,
        Action.MerchantBrandSlideSkipObserve,
        Action.MoreOptionsClick,
        Action.MyInfoLeaveWindowDialogCancel,
        Action.MyInfoLeaveWindowDialogConfirm,
        Action.MyInfoLeaveWindowDialogDisplay,
        Action.NavigationTipsDialogCancel,
        Action.NavigationTipsDialogDisplay,
        Action.NewUserVoucherClaimCLick,
        Action.NextClick,
        Action.NextClickResult,
        Action.OpsCategoryClick,
        Action.OrderClick,
        Action.PageRequestResult,
        Action.PasscodeClick,
        Action.PaymentErrorDialogConfirm,
        Action.PaymentErrorDialogDisplay,
        Action.PaymentMethodClick,
        Action.PayNowClick,
        Action.PhotoUploadResult,
        Action.PictureClick,
        Action.PointsClick,
        Action.ProductsInspirationTabSwitch,
        Action.PromotionApplyClick,
        Action.PromotionApplyResult,
        Action.PushAccess,
        Action.PushClick,
        Action.PushDisplay,
        Action.ReadAllClick,
        Action.ReceiveVoucherDialogDisplay,
        Action.RedirectResult,
        Action.SaveCardResult,
        Action.SaveClick,
        Action.SaveClickResult,
        Action.SaveResult,
        Action.ScanCodeClick,
        Action.ScanCodeResult,
        Action.SearchBoxClean,
        Action.SearchBoxClick,
        Action.SearchCancel,
        Action.SearchHistoryCleanClick,
        Action.SearchHistoryClick,
        Action.SearchHistoryMoreClick,
        Action.SearchHistoryShow,
        Action.SearchRecommendKeyWordsClick,
        Action.SearchRecommendKeyWordsShow,
        Action.SearchResult,
        Action.SearchResultClick,
        Action.SetPrimaryResult,
        Action.SKUClick,
        Action.SKULabelClick,
        Action.SKULabelObserve,
        Action.SKUObserve,
        Action.SKUSlideSkipObserve,
        Action.SlidePicture,
        Action.StartClick,
        Action.StartVerifyClick,
        Action.SubmitInfo,
        Action.SubmitInfoResult,
        Action.TabSwitch,
        Action.TopIconClick,
        Action.TryAgainClick,
        Action.VerifyNowClick,
        Action.ViewOnWebsiteClick,
        Action.VoucherCampaignClick,
        Action.VoucherClaimClick,
        Action.VoucherClick,
        Action.VoucherHistoryClick,
        Action.VoucherRequestResult,
        Action.VoucherShow,
        Action.WebViewLoad,
        Action.PageEvent,
        Action.SmsOtpVerifyResult,
    )

    /**
     * Actions not tied to a screen: when one arrives without an actionLocation, trackEvent reports
     * it at PageName.OutOfValidPage instead of the current page. For example, a PushClick with no
     * location goes to OutOfValidPage even while currentLocation is Home.
     */
    private val outOfPageActions = hashSetOf(
        Action.PushDisplay,
        Action.PushClick,
        Action.EntrySource,
        Action.GroundExchange,
        Action.PerfDeferredDeeplink,
        Action.AFonAppOpenAttribution,
    )

    /**
     * Per-page action sets keyed by PageName, returned as the same mutable map by
     * getPageActionMap; a page absent from the map yields null from get, not an empty set.
     */
    private val pageActionMap = hashMapOf(
        PageName.PageNull to hashSetOf(
            Action.ATOME_APP_DEBUG,
            Action.CreditApplicationFlowResult,
            Action.LoginResult,
        ),
        PageName.Login to hashSetOf(
            Action.PageEvent,
            Action.NextClick,
            Action.QuickLoginClick,
            Action.HalfScreenDialogDisplay,
            Action.HalfScreenDialogConfirm,
        ),
        PageName.CreatePasscode to hashSetOf(
            Action.PageEvent,
            Action.NextClick,
        ),
        PageName.ConfirmSecurePasscode to hashSetOf(
            Action.PageEvent,
            Action.ConfirmResult,
        ),
        PageName.FacialVerification to hashSetOf(
            Action.ATOME_APP_DEBUG,
            Action.FaceVerifyResult,
            Action.IVSVerifyResult,
            Action.TryAgainClick,
            Action.SubmitResult,
        ),
        PageName.IVSFacialVerification to hashSetOf(
            Action.ATOME_APP_DEBUG,
            Action.FaceVerifyResult,
            Action.IVSVerifyResult,
            Action.TryAgainClick,
            Action.SubmitResult,
        ),
        PageName.OTPVerification to hashSetOf(
            Action.ATOME_APP_DEBUG,
            Action.OtpVerifyResult,
        ),
        PageName.TakeIdPhoto to hashSetOf(
            Action.ATOME_APP_DEBUG,
            Action.ScanPhotoResult,
            Action.RetakeClick,
        ),
    )

    /**
     * Proto enum numbers, not enum values, of the pages whose PageEvent replaces the key frame;
     * trackEvent compares pageLocation.page.number against this set.
     */
    private val validPageNumbers = hashSetOf(
        PageName.PaymentRedirect.number,
        PageName.Home.number,
        PageName.VoucherCenter.number,
        PageName.PaymentIndex.number,
        PageName.AtomePoints.number,
        PageName.MyVouchers.number,
        PageName.AtomeCardIntro.number,
        PageName.Me.number,
        PageName.Bills.number,
        PageName.CashManagement.number,
        PageName.CashIntroduction.number,
        PageName.Login.number,
        PageName.AtomeCardSetting.number,
        PageName.CardRetryIntro.number,
        PageName.CampaignLandingPage.number,
    )

    /**
     * Numbers of the actions that snapshot the current page as the key frame even though they are
     * not page events.
     */
    private val entryActionNumbers = hashSetOf(
        Action.EnterMyAtomeCards.number,
        Action.EnterSavingsManagement.number
    )

    /**
     * Once set, it is attached to every later event until it is replaced; within this object only
     * setLastKeyFrame changes it, and passing null there clears it.
     */
    private var lastKeyFrame: KeyFrame? = null
    /**
     * Starts as PageNull before any page is tracked and serves as the fallback location for
     * non-page events.
     */
    private var currentLocation: ETLocation = ETLocation(PageName.PageNull)

    /**
     * Logs only in debug builds, but the caller's argument, such as a string template, is still
     * built on every call.
     */
    fun logDebug(any: Any) {
        if (AppConfig.isDebug) Timber.tag("EventTracker").d(any.toString())
    }

    fun getWhitelistActions(): HashSet<Action> {
        return whitelistActions
    }

    fun getPageActionMap(): HashMap<PageName, HashSet<Action>> {
        return pageActionMap
    }

    /**
     * trackEvent reads through these getters, so a caller that mutates the returned set changes
     * which events record a key frame.
     */
    fun getEntryActionNumbers(): HashSet<Int> {
        return entryActionNumbers
    }

    fun getValidPageNumbers(): HashSet<Int> {
        return validPageNumbers
    }

    fun getLastKeyFrame(): KeyFrame? {
        return lastKeyFrame
    }

    fun getCurrentLocation(): ETLocation {
        return currentLocation
    }

    fun trackEvent(
        action: Action,
        actionLocation: ETLocation? = null,
        pageLocation: ETLocation? = null,
        status: ETStatusMessage? = null,
        params: Map<String, Any?>? = null,
        urgent: Boolean = false,
        userTrigger: Boolean = false
    ) {
        var location: ETLocation? = actionLocation
        // Key pages and entry actions record a key frame that is attached to every following event
        if (action.name == "PageEvent" && pageLocation != null && getValidPageNumbers().contains(pageLocation.page.number)) {
            setLastKeyFrame(
                KeyFrame(
                    pageLocation.param?.get("pageShowId") as String? ?: "",
                    pageLocation.param?.get("pageSessionId") as String? ?: "",
                    pageLocation.page.number,
                )
            )
        } else if (getEntryActionNumbers().contains(action.number)) {
            // Entry actions take their ids from currentLocation, the page last set by a PageEvent
            // or by setCurrentLocation, so before any page is tracked they record PageNull's
            // number with empty ids.
            setLastKeyFrame(
                KeyFrame(
                    currentLocation.param?.get("pageShowId") as String? ?: "",
                    currentLocation.param?.get("pageSessionId") as String? ?: "",
                    currentLocation.page.number,
                )
            )
        }
        // Copies the map so the caller's map is never modified; a null params starts from an empty
        // map.
        val newParam: MutableMap<String, Any?> = params?.toMutableMap() ?: mutableMapOf()
        getLastKeyFrame()?.let {
            // Overwrites any keyFrameData key the caller supplied.
            newParam["keyFrameData"] = it.toJson()
        }
        // An event the user set off (rather than the app) says so in its params.
        if (userTrigger) {
            newParam["userTrigger"] = "true"
        }
        when (action) {
            Action.HttpQuality -> {
                // HttpQuality events are reported without the page session id
                val json = location?.param
                if (json != null && json.containsKey("pageSessionId")) {
                    val params = LinkedHashMap<String, String>()
                    params.putAll(json)
                    params.remove("pageSessionId")
                    // location cannot be null here because json was read from it; the rebuilt
                    // location keeps the same page and every other param.
                    location = ETLocation(location!!.page, params.toMap())
                }
            }
            else -> {}
        }

        // A PageEvent keeps its actionLocation as given, even null, and moves currentLocation; a
        // PageEvent without a pageLocation resets it to PageNull.
        if (action == Action.PageEvent) {
            currentLocation = pageLocation ?: ETLocation(PageName.PageNull)
        } else {
            // A caller-supplied location wins; otherwise out-of-page actions go to OutOfValidPage
            // and all others to the current page. Example: a NextClick with no location after a
            // Login PageEvent is reported at Login.
            location = location ?: if (outOfPageActions.contains(action))
                ETLocation(PageName.OutOfValidPage)
            else
                currentLocation
        }
        // Every param value is turned into a string with toString here, while null values stay
        // null.
        EventTracker.instance.trackEvent(
            action,
            location,
            pageLocation,
            status,
            newParam.mapValues { it.value?.toString() },
            urgent
        )
    }

    /** Tracks [action] with [extensionInfo] as its params, at [location] or the current page. */
    fun logEvent(action: Action, location: ETLocation? = null, extensionInfo: Map<String, Any?>? = null) =
        trackEvent(action, location, params = extensionInfo)

    /**
     * Builds fresh info around the new AppsFlyer id; when info already exists, its other fields
     * are copied so only the id changes. A null id is stored as an empty string, and with no prior
     * info the other fields keep the protobuf builder defaults.
     */
    fun updateAppsflyerId(appsflyerId: String?) {
        val newDeviceInfo = ReferrerDeviceInfo.newBuilder()
            .setAppsflyerId(appsflyerId ?: "")
        if (EventTracker.instance.getReferrerInfo() != null) {
            newDeviceInfo.setAdvertisingId(EventTracker.instance.getReferrerInfo()?.getAdvertisingId() ?: "")
            newDeviceInfo.setDeviceId(EventTracker.instance.getReferrerInfo()?.getDeviceId() ?: "")
            newDeviceInfo.setExtra(EventTracker.instance.getReferrerInfo()?.getExtra() ?: "{}")
            newDeviceInfo.setTargetId(EventTracker.instance.getReferrerInfo()?.getTargetId() ?: "")
            newDeviceInfo.setType(EventTracker.instance.getReferrerInfo()?.getType() ?: "")
            newDeviceInfo.setInstallTime(EventTracker.instance.getReferrerInfo()?.getInstallTime() ?: "")
        }
        EventTracker.instance.setReferrerInfo(newDeviceInfo.build())
    }

    /**
     * Same merge as updateAppsflyerId, but only the install time is replaced; a null time becomes
     * an empty string.
     */
    fun updateInstallTime(installTime: String?) {
        val newDeviceInfo = ReferrerDeviceInfo.newBuilder()
            .setInstallTime(installTime ?: "")
        if (EventTracker.instance.getReferrerInfo() != null) {
            newDeviceInfo.setAdvertisingId(EventTracker.instance.getReferrerInfo()?.getAdvertisingId() ?: "")
            newDeviceInfo.setDeviceId(EventTracker.instance.getReferrerInfo()?.getDeviceId() ?: "")
            newDeviceInfo.setExtra(EventTracker.instance.getReferrerInfo()?.getExtra() ?: "{}")
            newDeviceInfo.setTargetId(EventTracker.instance.getReferrerInfo()?.getTargetId() ?: "")
            newDeviceInfo.setType(EventTracker.instance.getReferrerInfo()?.getType() ?: "")
            newDeviceInfo.setAppsflyerId(EventTracker.instance.getReferrerInfo()?.getAppsflyerId() ?: "")
        }
        EventTracker.instance.setReferrerInfo(newDeviceInfo.build())
    }

    /**
     * Logs the new key frame as JSON in debug builds; passing null stops key frame data from being
     * added to later events.
     */
    fun setLastKeyFrame(keyFrame: KeyFrame?) {
        lastKeyFrame = keyFrame
        logDebug(">>> lastKeyFrame = ${keyFrame?.toJson()}")
    }

    /**
     * Sets the fallback location directly without a PageEvent and leaves the key frame untouched.
     */
    fun setCurrentLocation(etLocation: ETLocation) {
        currentLocation = etLocation
    }

    fun setUserId(userId: String?) {
        EventTracker.instance.setLinkId(userId)
    }

    fun setSessionId(sessionId: String?) {
        EventTracker.instance.setLinkType(sessionId)
    }

    fun setAccountId(accountId: String?) {
        EventTracker.instance.setPhoneMd5(accountId)
    }

    /**
     * Replaces the five referrer fields from referrerInfo, turning null values into empty strings
     * and a null extra into "{}". The AppsFlyer id and install time of any existing info are kept,
     * so calling this after updateAppsflyerId does not lose that id.
     */
    fun updateReferrerInfo(referrerInfo: ReferrerInfo) {
        val newDeviceInfo = ReferrerDeviceInfo.newBuilder()
            .setAdvertisingId(referrerInfo.advertisingId ?: "")
            .setDeviceId(referrerInfo.deviceId ?: "")
            .setExtra(referrerInfo.extra ?: "{}")
            .setTargetId(referrerInfo.targetId ?: "")
            .setType(referrerInfo.type ?: "")
        if (EventTracker.instance.getReferrerInfo() != null) {
            newDeviceInfo.setAppsflyerId(EventTracker.instance.getReferrerInfo()?.getAppsflyerId() ?: "")
            newDeviceInfo.setInstallTime(EventTracker.instance.getReferrerInfo()?.getInstallTime() ?: "")
        }
        EventTracker.instance.setReferrerInfo(newDeviceInfo.build())
        if (AppConfig.isDebug) {
            logDebug(">>> referrerInfo = ${referrerInfo.toJson()}")
        }
    }

    fun setTrackingId(trackingId: String?) {
        EventTracker.instance.setUserId(trackingId)
    }
}
