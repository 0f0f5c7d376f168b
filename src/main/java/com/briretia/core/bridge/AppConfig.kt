package com.briretia.core.bridge

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.util.Size
import android.widget.EditText
import androidx.webkit.WebViewAssetLoader
import com.briretia.core.R
import com.briretia.core.bridge.bean.IDType
import com.briretia.core.bridge.bean.QrScanCardConfig
import com.briretia.core.bridge.bean.QrRule
import com.briretia.core.deeplink.LinkType
import com.briretia.core.utils.GuideContent
import app.liveness2.LivenessController
import scan.ScanCardConfigData
import scan.ScanGuideFactory

/**
 * Members with bodies are defaults that implementers may keep. Only the others must be overridden.
 */
interface AppConfig {
    fun isTestModeEnabled(): Boolean
    fun isDebugMode(): Boolean
    fun getLoginRequired(): Boolean
    fun getBankList(): List<*>
    fun isPhoneVerified(): Boolean
    fun isSandboxEnvironment(): Boolean
    fun getCameraConfig(): LivenessController
    fun getProvinceList(): List<*>
    fun getCurrencyCode(): String
    fun getCurrencySymbol(): String
    /**
     * Kotlin overrides cannot declare their own default value, so calls without an argument always
     * pass null here.
     */
    fun termsOfServiceUrl(url: String? = null): String
    fun getCardScanSize(): Size
    fun getAppVersion(): String
    fun getHeaderMap(): Map<*, *>
    fun getMaxRetryCount(): Int

    /** The challenge pages IVSManager queues, keyed as Page.find looks them up. */
    val localeConfig: Map<String, com.briretia.core.bridge.bean.Page>
    fun getCountryName(): String
    fun getDeviceId(): String
    fun getTimeoutSecs(): Int
    fun getLocalizedStringById(key: String): String
    fun isGuestMode(): Boolean
    fun getWebViewConfig(): WebViewAssetLoader
    fun idTypes(type: String? = null): List<IDType>
    fun isUserVerified(): Boolean
    fun getLocaleTag(): String
    fun getOccupationList(): List<*>
    fun getTimezone(): String
    fun getAnalyticsParamsMap(): Map<*, *>
    /**
     * Null by default, so callers must handle the case where no crop size is set.
     */
    fun getSelfieCropSize(): Size? {
        return null
    }

    fun isCountryRestrictedEnabled(): Boolean
    fun getEnvironmentName(): String
    fun getCompanyName(): String
    fun getIncomeRanges(): List<*>
    fun getRelationshipTypes(): List<*>
    fun getAppName(): String? {
        return null
    }

    fun getRequiredPermissions(): Array<String>
    fun getAvatarUrl(): String {
        return ""
    }

    fun appVersionForWebView(): String
    fun getAgeVerificationStatus(): Boolean {
        return false
    }

    fun getPaymentMethodTypes(): PaymentMethodTypes
    fun gatewayRedirectUrl(url: String? = null): String
    fun getBrandLogoUrl(): String {
        return ""
    }

    fun isCompatibleWithFlutterMode(flutterMode: String): Boolean
    fun getMinAge(): Int {
        return 0
    }

    fun getSupportedLanguages(): List<*>? {
        return null
    }

    fun getChannelName(): String
    fun getQueryParamsMap(query: String): Map<*, *>
    fun getPhoneInputFilter(): InputFilter
    fun getCustomerName(): String
    fun getAmountRange(): Pair<*, *>
    fun getPaymentChannel(): PaymentChannel
    fun getHelpCenterUrl(): String
    fun isCameraAccessGranted(): Boolean {
        return false
    }

    fun getFooterText(): String {
        return ""
    }

    /**
     * The share sheet's channel rows per group type ("TEXT_LINK", "IMAGE"), each row a list of
     * channel codes; empty leaves the sheet to its local defaults.
     */
    val extras: Map<String, List<List<String>>>
        get() = emptyMap()

    /** The native features this country's build tells its web pages about (deviceInfo); none by default. */
    fun getCapabilities(): List<String> = emptyList()

    fun getGoogleBannerAdsUnitId(): String
    fun getPaymentFlowType(): String
    fun getPhoneNumberLength(): Int
    fun getIdNumberMaxLength(): Int
    fun getAccountMappingId(): String
    fun getDepositAmount(): String
    fun getEducationLevels(): List<*>
    fun getAllowedCountries(): List<*>? {
        return null
    }

    fun getMaritalStatusList(): List<*>
    fun getPaymentPlatform(): String
    fun getCountryCode(): String
    fun getNationalities(): List<*>
    /**
     * Defaults to true, unlike the other boolean defaults in this interface, which return false.
     */
    fun isAutoRefreshEnabled(): Boolean {
        return true
    }

    fun formatPhoneInput(editText: EditText, editable: Editable)
    fun getPhonePrefix(): String
    fun getState(
        isFront: Boolean,
        showGuide: Boolean
    ): ScanCardConfigData

    fun getScanGuideFactory(context: Context, isFront: Boolean): ScanGuideFactory
    fun getGenderOptions(): List<*>
    fun getDeliveryOptions(): List<*>
    fun getErrorMessages(): Map<*, *>? {
        return null
    }

    fun getInputFilters(): Array<InputFilter>
    fun getPaymentMethods(): List<*>
    fun getBankNameMapping(): Map<*, *>
    fun getRegionCodes(): Map<*, *>
    fun isOfflineModeEnabled(): Boolean {
        return false
    }

    fun getPhoneNumberHint(): String
    fun getSupportEmail(): String {
        return ""
    }

    fun getEmploymentTypes(): List<*>
    fun getIndustryTypes(): List<*>
    fun getSourceOfFundsList(): List<*>
    fun getDocumentTypes(): List<*>? {
        return null
    }

    fun getSupportPhone(): String
    fun getProblemTitle(complaintType: String): String
    fun getContactUsUrl(): String {
        return ""
    }

    fun faqBnplQrUrl(inApp: Boolean = false): String
    fun getDateFormat(): String
    fun getDefaultLanguage(): String
    fun hasTipIcon(): Boolean {
        return false
    }

    fun getIdNumberHint(): String
    fun getExtraTrackingParams(): Map<*, *>
    /**
     * Implementers that don't override this share this fixed module name.
     */
    fun getOfflineContractModuleName(): String {
        return "com.briretia.native_contract_offline"
    }

    fun getPhonePrefixes(): List<*>? {
        return null
    }

    fun isDarkMode(): Boolean {
        return false
    }

    fun getRegistrationUrl(): String
    /**
     * By default it is enabled and uses the bundled ic_kyc_tip_icon drawable id.
     */
    fun kycTipIcon(): Pair<Boolean, Int> {
        return Pair(true, R.drawable.ic_kyc_tip_icon)
    }

    /**
     * Whether a liveness result is submitted by its id alone (the verify call), rather than after
     * uploading its image sequence. By default the id alone, as the liveness pages do.
     */
    fun submitLivenessIdOnly(): Boolean = true

    fun getQuickAmounts(): List<*>? {
        return null
    }

    fun getAboutUsUrl(): String
    /** The country's own sections of the settings about page; null keeps the default ones. */
    fun aboutSettingSections(): List<com.briretia.core.data.SettingSection>? = null
    fun getPhoneLengthRange(): Pair<*, *>
    fun getRepaymentMethods(includeAll: Boolean): List<*>
    fun getWebViewConfigForUrl(url: String): WebViewAssetLoader
    fun isFeatureEnabled(key: String): Boolean
    /**
     * Defaults to false for every business line and scene, whatever arguments are passed.
     */
    fun complianceRequired(businessLine: String, scene: String? = null): Boolean {
        return false
    }

    fun getHomeTabs(): List<*>? {
        return null
    }

    fun isNotificationEnabled(): Boolean {
        return false
    }

    fun getFaqUrl(): String
    /**
     * Builds day/month/year joined by '/'. Parts are used as given, with no padding or validation.
     */
    fun formatDate(year: String, month: String, day: String): String {
        return "$day/$month/$year"
    }

    fun getQrScanCardConfig(context: Context, isFront: Boolean): QrScanCardConfig
    /** The scan page's header: the scan card config's header and description as title and subtitle. */
    fun getQrScanHeader(context: Context, isMyScanProcessEnabled: Boolean): config.ScanCardConfigData =
        getQrScanCardConfig(context, isMyScanProcessEnabled).let { config.ScanCardConfigData(it.header, it.desc) }
    /** The country's own QR rules, used when the global config gives none; the country has none of its own. */
    fun getFilteredList(useCard: Boolean): List<QrRule> = emptyList()
    /** The country's own scan guide, shown when a scan has no error code; none by default (the common guide shows). */
    fun getScanGuide(useCard: Boolean, isCardBiz: Boolean): com.briretia.core.bridge.bean.ScanGuide? = null
    fun privacyPolicyUrl(privacy: String? = null): String
    fun getExchangeRate(currency: String): Double
    fun getRepaymentGuideUrl(): String
    fun getBannerSlots(): List<*>? {
        return null
    }

    fun getPurposeOfLoanList(): List<*>

    /** Host names of the country's web pages, without scheme. */
    val host: String
    fun host(): String
    val webHost: String
    fun webHost(): String
    fun offlineWebHost(): String
    val h5Host: String
    fun getOfflineHost(): String
    fun getQrPaymentHost(): String
    val baseUrl: String
    fun baseUrl(): String
    val allowedHosts: List<String>?
    val cookieDomains: List<String>?
    /**
     * The KYC task keys the country's flows build pages for: the modules with a page provider and the
     * PERSONAL_INFO_ENTRY and RETURN_KYC_LANDING_PAGE pages (KycTaskHelper.translateKeys).
     */
    val taskKeys: List<String>?
        get() = listOf("MY_INFO", "PERSONAL_INFO", "OCR", "LIVENESS_CHECKING", "PERSONAL_INFO_ENTRY", "RETURN_KYC_LANDING_PAGE")
    fun createAssetLoader(): WebViewAssetLoader
    fun getAssetLoader(host: String? = null): WebViewAssetLoader
    fun getOfflineType(host: String?): String?

    /** Country code used in resource paths and requests. */
    val code: String
    val displayName: String
    val merchantId: String
    fun getCryptKey(): String?
    /** Deep-link types the country adds to (or changes in) the common ones. */
    val map: Map<String?, LinkType>

    /** Payment keys and redirect pages. */
    fun stripePublishableKey(): String
    val stripeSecret: String
    /** The payment channels the country offers; the payment SDK is set up with them at start. */
    val params: List<com.briretia.payment.channel.PaymentChannel>
    val ccppRedirectUrl: String
    fun paymentUrl(channel: String): String?
    /** The long-bridge page with a %s for the auth code; null where the country has none. */
    fun getLongBridgeUrlFormat(): String?
    fun gbPayApiKey(): String
    fun gbPayBaseUrl(): String
    val subtitle: String
    fun cardNumberTip(): String
    fun getSignature(): String
    fun getInterestTip(): Boolean
    fun updateInput(editText: EditText, editable: Editable?)
    fun isOverduePaymentSupported(): Boolean
    fun blockedInfoParam(): String

    /** Web pages of the country. */
    fun faqUrl(): String
    fun voucherFaqUrl(): String
    fun referralQrCodeUrl(): String
    fun balanceUrl(): String
    fun atomePlusUrl(): String
    /** The web page where the user adds an order to track by hand (TrackOrderActivity). */
    fun manualOrderUrl(): String
    val atomePointsUrl: String
    val myPointsUrl: String
    val zendeskUrl: String
    fun getContactSupportUrl(): String
    fun getCardFaqLink(): String
    fun getScanFaqLink(isMyScanProcessEnabled: Boolean): String
    fun getLocalizedString(key: String?): String
    fun getDefaultTopConfigJson(): String

    /** Address form rules. */
    fun isAddressLevelEnabled(): Boolean
    fun getAddressLevelDepth(): Int
    val maxLevel: Int
    fun getAddressLevel4(): String
    fun isZipCodeRequired(): Boolean
    fun zipCodeMaxLength(): Int
    fun getZipCodeMinLength(): Int
    fun getExtraArea(): Pair<Int, String?>?

    /** Identity, camera and age rules. */
    fun ageLimits(): Pair<Int, Int>
    fun getIcRegisterRule(): Pair<Int, Int>
    fun isFaceDetectionEnabled(): Boolean
    val cameraResolution: Int
    fun jpegQuality(): Int
    fun cropOffsetX(): Int
    fun cropOffsetY(): Int
    fun bottomTipConfig(): Pair<Boolean, Int>
    fun photoTipConfig(): Pair<Boolean, Int>
    fun checkBusinessLine(businessLine: String?, scenario: String?): Boolean
    /** Picker options of the personal-info form. */
    fun jobIndustryOptions(): List<Any>
    fun jobPositionOptions(): List<Any>
    val token: String
    fun getQueryParams(language: String): Map<String, String>

    /** Features this country offers. */
    fun isInsuranceTipEnabled(): Boolean
    fun isOverdueHintEnabled(): Boolean
    fun isNewOrderDetailEnabled(): Boolean
    fun isChangePhoneNumberSupported(): Boolean
    fun isSupportedCountry(): Boolean
    fun isCardEnabled(): Boolean
    /** Whether country names show in their own language (where the app's language is not English). */
    fun getIsIndoDataKindlyConfig(): Boolean

    /** The logged-out welcome guide, one entry per page: its animation, its texts, its background. */
    val guideCarouselItems: List<Int>
    val guideContentItems: List<GuideContent>
    val guideBackgroundItems: List<Int>
}
