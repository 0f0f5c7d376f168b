/*
 * Answers the country, host, payment, identity and form settings that the shared AppConfig
 * interface asks for, from one singleton. Country-dependent values start from the locale getter
 * and are worked out again on each call, so currency, time zone, dial code, headers and the crypt
 * key all follow a change of locale. Environment values come from the build's AppConfig, imported
 * as BuildEnv, and device values come from AppUtils and DeviceUtils. Web page URLs are built by
 * page() on webHost. Most other members are fixed values or aliases of each other, so changing one
 * member also changes every alias that reads it.
 */
package com.briretia

import android.content.Context
import android.net.Uri
import android.text.Editable
import android.text.InputFilter
import android.util.Size
import android.widget.EditText
import androidx.webkit.WebViewAssetLoader
import app.liveness.LivenessSdkImpl
import app.liveness2.LivenessController
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.Utils
import com.briretia.core.bridge.AppConfig
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.bridge.PaymentChannel
import com.briretia.core.bridge.PaymentMethodTypes
import com.briretia.core.bridge.bean.IDType
import com.briretia.core.bridge.bean.QrScanBiz
import com.briretia.core.bridge.bean.QrScanCardConfig
import com.briretia.core.bridge.bean.QrScanCardConfigItem
import com.briretia.core.bridge.bean.QrScanGuideBody
import com.briretia.core.deeplink.LinkType
import com.briretia.core.R
import com.briretia.core.utils.DecimalInputFilter
import com.briretia.core.utils.GuideContent
import com.briretia.core.utils.StyledTextConfig
import com.briretia.core.validator.IndustryValidator
import com.briretia.core.validator.PositionValidator
import config.ConfigAppComponent
import dagger.hilt.android.EntryPointAccessors
import scan.ScanCardConfigData
import scan.ScanGuideFactory
import java.util.Currency
import java.util.Locale
import java.util.TimeZone
import com.briretia.core.utils.AppConfig as BuildEnv

/**
 * The country configuration of this build: the country is the one of the app's locale
 * (CommonConfig.getLocale), and every host is the one host the build is configured with
 * (utils.AppConfig.hostName), but for the API's base URL, which follows Remote Config's host.
 * What this build configures nothing for (payment keys, lists the server sends) is empty.
 */
object AppInfoProvider : AppConfig {

    /**
     * This is a getter rather than a stored value, so every country-based member reads the current
     * locale again and nothing is cached.
     */
    private val locale: Locale
        get() = BridgeConfig.getInstance().commonConfig.getLocale()

    /** Dialling codes of the countries the app's locales cover (LocaleEnum). */
    private val dialCodes = mapOf(
        "HK" to "852", "TW" to "886", "ID" to "62", "MY" to "60",
        "TH" to "66", "VN" to "84", "JP" to "81"
    )

    /** Time zones of those countries. */
    private val timeZones = mapOf(
        "HK" to "Asia/Hong_Kong", "TW" to "Asia/Taipei", "ID" to "Asia/Jakarta",
        "MY" to "Asia/Kuala_Lumpur", "TH" to "Asia/Bangkok", "VN" to "Asia/Ho_Chi_Minh",
        "JP" to "Asia/Tokyo"
    )

    private fun page(path: String) = "https://$webHost$path"

    // ---- country and environment ----

    override fun getCountryCode(): String = locale.country

    /**
     * code, displayName and getCountryName all follow getCountryCode, which is the locale's
     * two-letter country and is empty if the locale has no country.
     */
    override val code: String get() = getCountryCode()

    /**
     * A locale built from the country alone is named in English, for example MY gives Malaysia
     * whatever the device language is.
     */
    override fun getCountryName(): String = Locale("", getCountryCode()).getDisplayCountry(Locale.ENGLISH)

    override val displayName: String get() = getCountryName()

    override fun getLocaleTag(): String = locale.toLanguageTag()

    override fun getDefaultLanguage(): String = locale.language

    /**
     * Countries outside the seven in timeZones fall back to the device's default zone id.
     */
    override fun getTimezone(): String = timeZones[getCountryCode()] ?: TimeZone.getDefault().id

    /**
     * Currency.getInstance throws IllegalArgumentException when the locale has no supported ISO
     * country, for example an empty country, and every currency-based member here inherits that.
     */
    override fun getCurrencyCode(): String = Currency.getInstance(Locale("", getCountryCode())).currencyCode

    /**
     * The symbol is localised with the app locale, so the same currency code may print differently
     * under another locale.
     */
    override fun getCurrencySymbol(): String = Currency.getInstance(getCurrencyCode()).getSymbol(locale)

    /**
     * Only the app's own currency converts, at 1.0; any other currency code gets 0.0.
     */
    override fun getExchangeRate(currency: String): Double = if (currency == getCurrencyCode()) 1.0 else 0.0

    override fun isDebugMode(): Boolean = BuildEnv.isDebug

    override fun isTestModeEnabled(): Boolean = BuildEnv.isTestEnv()

    override fun isSandboxEnvironment(): Boolean = BuildEnv.isTestEnv()

    override fun getEnvironmentName(): String = BuildEnv.getEnv()

    override fun getAppVersion(): String = AppUtils.getAppVersionName()

    override fun appVersionForWebView(): String = "${AppUtils.getAppPackageName()}/${getAppVersion()}"

    override fun getAppName(): String? = AppUtils.getAppName()

    override fun getCompanyName(): String = AppUtils.getAppName()

    override fun getChannelName(): String = BuildEnv.getBuildType()

    override fun getDeviceId(): String = DeviceUtils.getAndroidID()

    override val map: Map<String?, LinkType> get() = emptyMap()

    /**
     * The key is the MD5 hex digest of the package name plus the country code, cut to its first 16
     * characters. Two countries of the same app therefore get different keys, and data stored
     * under one key cannot be read under the other.
     */
    override fun getCryptKey(): String? =
        EncryptUtils.encryptMD5ToString(AppUtils.getAppPackageName() + getCountryCode()).take(16)

    /**
     * A new map is built on each call, so the country and language headers follow the locale at
     * request time.
     */
    override fun getHeaderMap(): Map<*, *> = mapOf(
        "Country" to getCountryCode(),
        "Accept-Language" to getLocaleTag(),
        "App-Version" to getAppVersion()
    )

    override fun getAnalyticsParamsMap(): Map<*, *> = mapOf("country" to getCountryCode(), "env" to getEnvironmentName())

    override fun getExtraTrackingParams(): Map<*, *> = mapOf("country" to getCountryCode())

    override fun getMaxRetryCount(): Int = 3

    override val localeConfig get() = com.briretia.paylater.challenge.IvsPages.pages

    override fun getTimeoutSecs(): Int = 30

    override fun getLoginRequired(): Boolean = true

    override fun isGuestMode(): Boolean = false

    override fun isPhoneVerified(): Boolean = false

    override fun isUserVerified(): Boolean = false

    override fun isCountryRestrictedEnabled(): Boolean = true

    override fun getRequiredPermissions(): Array<String> = arrayOf(android.Manifest.permission.CAMERA)

    /**
     * Any non-empty mode counts as compatible, and in isFeatureEnabled below any non-empty key
     * counts as enabled; only the empty string is refused.
     */
    override fun isCompatibleWithFlutterMode(flutterMode: String): Boolean = flutterMode.isNotEmpty()

    override fun isFeatureEnabled(key: String): Boolean = key.isNotEmpty()

    override fun getLocalizedStringById(key: String): String {
        val context = Utils.getApp()
        // getIdentifier returns 0 when the app has no string resource of that name, and the key
        // itself is then returned, so a missing translation shows the raw key, such as
        // national_id.
        val id = context.resources.getIdentifier(key, "string", context.packageName)
        return if (id == 0) key else context.getString(id)
    }

    override fun getLocalizedString(key: String?): String = key?.let { getLocalizedStringById(it) }.orEmpty()

    override fun getProblemTitle(complaintType: String): String = getLocalizedStringById(complaintType.lowercase(Locale.ROOT))

    // ---- hosts and web pages ----

    override val host: String get() = Uri.parse(BuildEnv.hostName).host.orEmpty()

    /**
     * host is the host part of BuildEnv.hostName as Uri parses it; a value without a scheme has no
     * host part and so yields an empty string.
     */
    override fun host(): String = host

    override val webHost: String get() = host

    override fun webHost(): String = webHost

    /**
     * The offline host, H5 host, QR payment host and webHost all resolve to that same host, so
     * every page and asset loader below points at it.
     */
    override fun offlineWebHost(): String = webHost

    override val h5Host: String get() = webHost

    override fun getOfflineHost(): String = webHost

    override fun getQrPaymentHost(): String = webHost

    /** The API host the app's clients use: the one Remote Config stored (as ApiFactory reads it), else the build's. */
    override val baseUrl: String get() =
        EntryPointAccessors.fromApplication(Utils.getApp(), ConfigAppComponent::class.java).hostConfig().hostName() ?: BuildEnv.baseUrl()

    /**
     * The Hilt entry point is resolved on every read, so a newly stored host is used on the next
     * read.
     */
    override fun baseUrl(): String = baseUrl

    /**
     * Allowed hosts and cookie domains are each just the single build host.
     */
    override val allowedHosts: List<String>? get() = listOf(host)

    override val cookieDomains: List<String>? get() = listOf(host)

    /** Pages of the offline host are served from the app's assets. */
    override fun createAssetLoader(): WebViewAssetLoader = getAssetLoader(getOfflineHost())

    /**
     * Requests on the given host whose path starts with /assets/ are served from the app's assets
     * with that prefix removed, so /assets/fonts/bold.ttf maps to the asset fonts/bold.ttf. A null
     * host means the offline host.
     */
    override fun getAssetLoader(host: String?): WebViewAssetLoader = WebViewAssetLoader.Builder()
        .setDomain(host ?: getOfflineHost())
        .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(Utils.getApp()))
        .build()

    override fun getWebViewConfig(): WebViewAssetLoader = createAssetLoader()

    /**
     * A URL in which Uri finds no host gives null, which getAssetLoader turns into the offline
     * host.
     */
    override fun getWebViewConfigForUrl(url: String): WebViewAssetLoader = getAssetLoader(Uri.parse(url).host)

    /** The offline package of a host is named after the host's first label. */
    override fun getOfflineType(host: String?): String? =
        host?.takeIf { it == getOfflineHost() }?.substringBefore('.')

    /**
     * A non-null argument is returned unchanged, here and in privacyPolicyUrl; only null falls
     * back to the built page.
     */
    override fun termsOfServiceUrl(url: String?): String = url ?: page("/terms-of-service")

    override fun privacyPolicyUrl(privacy: String?): String = privacy ?: page("/privacy-policy")

    /**
     * null becomes /gateway/redirect, and a channel such as CCPP becomes /gateway/CCPP;
     * ccppRedirectUrl and paymentUrl get their pages this way.
     */
    override fun gatewayRedirectUrl(url: String?): String = page("/gateway/" + (url ?: "redirect"))

    override fun getHelpCenterUrl(): String = page("/help-center")

    override fun getFaqUrl(): String = page("/faq")

    override fun faqUrl(): String = getFaqUrl()

    /**
     * With inApp set, the query ?inApp=true is added. getScanFaqLink uses this in-app form when
     * its scan-process flag is set, and /faq/scan otherwise.
     */
    override fun faqBnplQrUrl(inApp: Boolean): String = page("/faq/bnpl-qr" + if (inApp) "?inApp=true" else "")

    override fun voucherFaqUrl(): String = page("/faq/voucher")

    override fun getCardFaqLink(): String = page("/faq/card")

    override fun getScanFaqLink(isMyScanProcessEnabled: Boolean): String =
        if (isMyScanProcessEnabled) faqBnplQrUrl(true) else page("/faq/scan")

    override fun referralQrCodeUrl(): String = page("/referral")

    override fun balanceUrl(): String = page("/balance")

    override fun atomePlusUrl(): String = page("/plus")

    override fun manualOrderUrl(): String = page("/order/add-manually")

    override val atomePointsUrl: String get() = page("/points")

    override val myPointsUrl: String get() = page("/my-points")

    override val zendeskUrl: String get() = page("/support")

    override fun getContactSupportUrl(): String = zendeskUrl

    override fun getAboutUsUrl(): String = page("/about-us")

    override fun getRegistrationUrl(): String = page("/register")

    override fun getRepaymentGuideUrl(): String = page("/repayment-guide")

    override fun getDefaultTopConfigJson(): String = "{}"

    override fun getQueryParamsMap(query: String): Map<*, *> = getQueryParams(query)

    /** Font assets by language: the app's fonts are under assets/fonts. */
    override fun getQueryParams(language: String): Map<String, String> =
        mapOf("bold" to "fonts/bold.ttf", "regular" to "fonts/regular.ttf")

    // ---- payment ----

    override fun getPaymentChannel(): PaymentChannel = PaymentChannel.STRIPE

    override fun getPaymentMethodTypes(): PaymentMethodTypes = PaymentMethodTypes.MULTI

    override fun getPaymentFlowType(): String = getPaymentMethodTypes().name

    override fun getPaymentPlatform(): String = getPaymentChannel().name

    /**
     * No payment keys are configured for this build. Stripe's SDK takes any publishable key at start (the app starts
     * it in AppBridgeConfig.init, the payment SDK's Stripe channel with stripeSecret); its server refuses this one.
     */
    override fun stripePublishableKey(): String = "pk_test_unset"

    override val stripeSecret: String get() = stripePublishableKey()

    /** One channel per tag that PaymentActionHandler dispatches on (method type, channel tag). */
    override val params: List<com.briretia.payment.channel.PaymentChannel>
        get() = listOf(
            com.briretia.payment.channel.PaymentChannel.Stripe(channel = "STRIPE"),
            com.briretia.payment.channel.PaymentChannel.Ccpp(channel = "CCPP"),
            com.briretia.payment.channel.PaymentChannel.Edda("EDDA", "EDDA"),
            com.briretia.payment.channel.PaymentChannel.E_Wallet("EWALLET_PAY"),
            com.briretia.payment.channel.PaymentChannel.Fpx("ONLINE_BANKING"),
            com.briretia.payment.channel.PaymentChannel.Custom("CREDIT_CARD", "FASS_PAY"),
            com.briretia.payment.channel.PaymentChannel.Custom("SAVINGS_CUSTOMER", "SAVINGS_CUSTOMER"),
            com.briretia.payment.channel.PaymentChannel.Custom("SAVINGS_ACCOUNT", "SAVINGS_ACCOUNT"),
            com.briretia.payment.channel.PaymentChannel.Custom("SAVINGS_ACCOUNT", "LongBridge"),
            com.briretia.payment.channel.PaymentChannel.Custom("PC", "PC"),
            com.briretia.payment.channel.PaymentChannel.Custom("DYNAMIC_QR", "DYNAMIC_QR"),
        )

    override fun gbPayApiKey(): String = ""

    override fun gbPayBaseUrl(): String = baseUrl

    override val ccppRedirectUrl: String get() = gatewayRedirectUrl("CCPP")

    override fun paymentUrl(channel: String): String? = gatewayRedirectUrl(channel)

    /** No country of this build's locales has the long-bridge channel. */
    override fun getLongBridgeUrlFormat(): String? = null

    override val merchantId: String get() = getSupportEmail()

    override fun getAccountMappingId(): String = getCountryCode()

    override fun getDepositAmount(): String = "0"

    override fun getAmountRange(): Pair<*, *> = Pair(0, Int.MAX_VALUE)

    override val subtitle: String get() = cardNumberTip()

    override fun cardNumberTip(): String = ""

    /** The amount hint; its decimals follow the currency's. */
    override fun getSignature(): String {
        // defaultFractionDigits drives the hint: a two-decimal currency such as MYR gives 0.00,
        // JPY with zero decimals gives 0, and a currency reporting -1 also gives 0.
        val digits = Currency.getInstance(getCurrencyCode()).defaultFractionDigits
        return if (digits > 0) "0." + "0".repeat(digits) else "0"
    }

    override fun getInputFilters(): Array<InputFilter> = arrayOf(DecimalInputFilter())

    /** Keeps the amount within the currency's decimals. */
    override fun updateInput(editText: EditText, editable: Editable?) {
        val text = editable?.toString() ?: return
        val digits = Currency.getInstance(getCurrencyCode()).defaultFractionDigits
        val dot = text.indexOf('.')
        // Only text with a dot and more decimals than the currency allows is cut. With 2 digits,
        // 12.345 has its dot at 2 and 6-2-1=3 > 2, so delete(5, 6) leaves 12.34.
        if (dot >= 0 && text.length - dot - 1 > digits) {
            // For a zero-decimal currency the +1 is dropped, so the dot goes too: 12.3 with 0
            // digits is cut from index 2 and leaves 12.
            editable.delete(dot + digits + (if (digits > 0) 1 else 0), text.length)
        }
    }

    override fun getInterestTip(): Boolean = false

    override fun isOverduePaymentSupported(): Boolean = true

    override fun blockedInfoParam(): String = displayName

    override fun getPaymentMethods(): List<*> = PaymentChannel.values().filter { it != PaymentChannel.NONE }

    /**
     * Without includeAll, only the single configured channel, STRIPE, is offered.
     */
    override fun getRepaymentMethods(includeAll: Boolean): List<*> =
        if (includeAll) getPaymentMethods() else listOf(getPaymentChannel())

    override fun getBankList(): List<*> = emptyList<Any>()

    override fun getBankNameMapping(): Map<*, *> = emptyMap<Any, Any>()

    override fun getGoogleBannerAdsUnitId(): String = ""

    // ---- phone and identity ----

    override fun getPhonePrefix(): String = "+" + dialCodes[getCountryCode()].orEmpty()

    /**
     * Reads the upper bound of getPhoneLengthRange, 12; the cast throws ClassCastException if that
     * bound is ever changed to something other than an Int.
     */
    override fun getPhoneNumberLength(): Int = getPhoneLengthRange().second as Int

    override fun getPhoneLengthRange(): Pair<*, *> = Pair(7, 12)

    /**
     * The hint is the dial prefix, for example +60 for MY; a country missing from dialCodes gets a
     * bare + from getPhonePrefix.
     */
    override fun getPhoneNumberHint(): String = getPhonePrefix()

    override fun getPhoneInputFilter(): InputFilter = InputFilter.LengthFilter(getPhoneNumberLength())

    override fun formatPhoneInput(editText: EditText, editable: Editable) {
        // Keeps only digits, so 012-345 becomes 012345. The replace runs only when something was
        // removed, so an edit that is already clean is not rewritten.
        val digits = editable.filter { it.isDigit() }
        if (digits.length != editable.length) {
            editable.replace(0, editable.length, digits)
        }
    }

    override fun getSupportPhone(): String = getPhonePrefix()

    override fun getIdNumberMaxLength(): Int = 12

    override fun getIdNumberHint(): String = "0".repeat(getIdNumberMaxLength())

    /**
     * A null type returns both entries, NATIONAL_ID or PASSPORT returns just that one, and any
     * other value returns an empty list. Only the national ID has a back side.
     */
    override fun idTypes(type: String?): List<IDType> =
        listOf(IDType(
            "NATIONAL_ID", getLocalizedStringById("national_id"),
            // Each side's placeholder and label: the ID pages keep a two-sided type only with both
            placeholderDrawable = "placeholder_image" to "placeholder_image",
            photoLabel = getLocalizedStringById("national_id_front") to getLocalizedStringById("national_id_back"),
            hasBack = true
        ), IDType("PASSPORT", getLocalizedStringById("passport")))
            .filter { type == null || it.type == type }

    override fun getCustomerName(): String = ""

    override fun getDateFormat(): String = "dd/MM/yyyy"

    override fun ageLimits(): Pair<Int, Int> = Pair(18, 65)

    override fun getMinAge(): Int = ageLimits().first

    /** Years after the birth year in which an identity card may be registered: none set. */
    override fun getIcRegisterRule(): Pair<Int, Int> = Pair(0, Int.MAX_VALUE)

    override fun isFaceDetectionEnabled(): Boolean = true

    /**
     * This is a pixel count, not a dimension: 1920 × 1080 = 2,073,600, matching the Size that
     * getCardScanSize returns.
     */
    override val cameraResolution: Int get() = 1920 * 1080

    override fun jpegQuality(): Int = 90

    override fun cropOffsetX(): Int = 0

    override fun cropOffsetY(): Int = 0

    override fun getCardScanSize(): Size = Size(1920, 1080)

    override fun getCameraConfig(): LivenessController = LivenessSdkImpl()

    /** Tip shown (with its icon) under the liveness and ID photo pages. */
    override fun bottomTipConfig(): Pair<Boolean, Int> = Pair(true, kycTipIcon().second)

    /**
     * Returns kycTipIcon's pair as it is; bottomTipConfig keeps that pair's icon but forces the
     * show flag to true.
     */
    override fun photoTipConfig(): Pair<Boolean, Int> = kycTipIcon()

    override fun checkBusinessLine(businessLine: String?, scenario: String?): Boolean =
        complianceRequired(businessLine.orEmpty(), scenario)

    /** The liveness licence is the server's; none is configured here. */
    override val token: String get() = ""

    override fun getState(isFront: Boolean, showGuide: Boolean): ScanCardConfigData = ScanCardConfigData(isFront, showGuide)

    /**
     * The lambda defers building the config until the factory calls it, so the strings are read
     * from the given context at that time.
     */
    override fun getScanGuideFactory(context: Context, isFront: Boolean): ScanGuideFactory =
        ScanGuideFactory { getQrScanCardConfig(context, isFront) }

    /** The scan page takes the merchants' pay-later QR codes (the BNPL business, as the scan guide shows it). */
    override fun getQrScanCardConfig(context: Context, isFront: Boolean): QrScanCardConfig = QrScanCardConfig(
        items = listOf(QrScanCardConfigItem(context.getString(R.string.qr_scan_to_pay_title), QrScanBiz.BNPL,
            R.drawable.ic_qr_scan, mutableListOf(QrScanGuideBody(context.getString(R.string.qr_scan_to_pay_desc)))))
    )

    /** The labels the industry and position validators map back to their keys. */
    override fun jobIndustryOptions(): List<Any> = IndustryValidator().map.values.toList()

    /**
     * New validators are built on each call, and the options come in the iteration order of each
     * validator's map.
     */
    override fun jobPositionOptions(): List<Any> = PositionValidator().map.values.toList()

    // ---- address ----

    override fun isAddressLevelEnabled(): Boolean = true

    /**
     * Two address levels give maxLevel 3, and getAddressLevel4 answers with the country code.
     */
    override fun getAddressLevelDepth(): Int = 2

    override val maxLevel: Int get() = getAddressLevelDepth() + 1

    override fun getAddressLevel4(): String = code

    override fun isZipCodeRequired(): Boolean = true

    override fun zipCodeMaxLength(): Int = 5

    /**
     * Minimum and maximum are both 5, so a zip code must be exactly five characters long.
     */
    override fun getZipCodeMinLength(): Int = zipCodeMaxLength()

    override fun getExtraArea(): Pair<Int, String?>? = null

    // ---- lists the server sends (none configured here) ----

    override fun getProvinceList(): List<*> = emptyList<Any>()

    /**
     * Every list from getProvinceList to getPurposeOfLoanList is empty, except getNationalities,
     * which holds the country's English name, and getGenderOptions, which holds two fixed values.
     */
    override fun getOccupationList(): List<*> = emptyList<Any>()

    override fun getIncomeRanges(): List<*> = emptyList<Any>()

    override fun getRelationshipTypes(): List<*> = emptyList<Any>()

    override fun getEducationLevels(): List<*> = emptyList<Any>()

    override fun getMaritalStatusList(): List<*> = emptyList<Any>()

    override fun getNationalities(): List<*> = listOf(getCountryName())

    override fun getGenderOptions(): List<*> = listOf("MALE", "FEMALE")

    override fun getDeliveryOptions(): List<*> = emptyList<Any>()

    override fun getEmploymentTypes(): List<*> = emptyList<Any>()

    override fun getIndustryTypes(): List<*> = emptyList<Any>()

    override fun getSourceOfFundsList(): List<*> = emptyList<Any>()

    override fun getPurposeOfLoanList(): List<*> = emptyList<Any>()

    override fun getRegionCodes(): Map<*, *> = mapOf(getCountryCode() to getPhonePrefix())

    // ---- features ----

    override fun isInsuranceTipEnabled(): Boolean = false

    override fun isOverdueHintEnabled(): Boolean = true

    override fun isNewOrderDetailEnabled(): Boolean = true

    override fun isChangePhoneNumberSupported(): Boolean = true

    /**
     * True only for the seven countries listed in dialCodes.
     */
    override fun isSupportedCountry(): Boolean = dialCodes.containsKey(getCountryCode())

    /**
     * True while getPaymentChannel returns STRIPE, since only NONE turns cards off.
     */
    override fun isCardEnabled(): Boolean = getPaymentChannel() != PaymentChannel.NONE

    override fun getIsIndoDataKindlyConfig(): Boolean = getCountryCode() == "ID"

    // ---- welcome guide: two pages ----

    override val guideCarouselItems: List<Int>
        get() = listOf(R.raw.guide_carousel_1, R.raw.guide_carousel_2)

    /**
     * The carousel, content and background lists each hold two entries, one per guide page, in the
     * same order.
     */
    override val guideContentItems: List<GuideContent>
        get() = listOf(
            guidePage(R.string.new_home_guide_title1, R.string.new_home_guide_desc1),
            guidePage(R.string.new_home_guide_title2, R.string.new_home_guide_desc2)
        )

    override val guideBackgroundItems: List<Int>
        get() = listOf(R.drawable.bg_guide_01, R.drawable.bg_guide_02)

    /**
     * The title is set at 24 and the description at 14, in the same colour; the style names bold
     * and regular are the same keys as those of the font map in getQueryParams.
     */
    private fun guidePage(title: Int, desc: Int) = GuideContent(
        StyledTextConfig(title, R.color.toolbar_title_color_dark, 24f, "bold"),
        StyledTextConfig(desc, R.color.toolbar_title_color_dark, 14f, "regular")
    )
}
