/*
 * Central store of the fixed strings the SDK's model layer uses: JSON property names, JSON text
 * for empty defaults, a preference key and an HTTP header name. Everything is a `const val` inside
 * one singleton object, so there is no state and no call order to respect. Each value is copied
 * into the code that uses it when that code is built. Changing a value therefore changes the wire
 * format or stored key for every such use, while renaming a constant changes neither.
 */
package com.garrovo.pgw.sdk.android.model

/**
 * A singleton holding only compile-time string constants, with no initialisation logic or mutable
 * fields, so reading any member never depends on earlier calls.
 */
object Constants {

    // region JSON property name

    const val JSON_NAME_ACCOUNT_NO = "accountNo"

    const val JSON_NAME_ACCOUNT_AUTH_DATA = "accountAuthData"

    const val JSON_NAME_ACCOUNT_TOKENIZATION = "accountTokenization"

    const val JSON_NAME_ACTIVE = "active"

    const val JSON_NAME_ADDITIONAL = "additional"

    const val JSON_NAME_ADDITIONAL_INFO = "additionalInfo"

    const val JSON_NAME_ADDRESS = "address"

    const val JSON_NAME_ADDRESS_1 = "address1"

    const val JSON_NAME_ADDRESS_2 = "address2"

    const val JSON_NAME_ADDRESS_3 = "address3"

    const val JSON_NAME_AGENT_CHANNEL_CODE = "agentChannelCode"

    const val JSON_NAME_AGENT_CODE = "agentCode"

    /**
     * The wire key is a short form that does not spell out the constant's name, so searching
     * payloads for the long name will not find it; code must go through this constant.
     */
    const val JSON_NAME_ALTERNATIVE_PAYMENT_METHOD_MULTIPLE_CURRENCY_CONVERSION = "apmMcc"

    const val JSON_NAME_AMOUNT = "amount"

    /**
     * This key and the next share the prefix "apiEnvironment". Any lookup that matches keys by
     * prefix instead of exact equality would confuse them.
     */
    const val JSON_NAME_API_ENVIRONMENT = "apiEnvironment"

    const val JSON_NAME_API_ENVIRONMENT_URL = "apiEnvironmentUrl"

    const val JSON_NAME_AUTO_REDIRECT = "autoRedirect"

    const val JSON_NAME_AUTO_REDIRECT_TIMER = "autoRedirectTimer"

    const val JSON_NAME_BANK = "bank"

    const val JSON_NAME_BANNER_URL = "bannerUrl"

    const val JSON_NAME_BARCODE_DATA = "barcodeData"

    const val JSON_NAME_BILLING_ADDRESS_1 = "billingAddress1"

    const val JSON_NAME_BILLING_ADDRESS_2 = "billingAddress2"

    const val JSON_NAME_BILLING_ADDRESS_3 = "billingAddress3"

    const val JSON_NAME_BILLING_CITY = "billingCity"

    const val JSON_NAME_BILLING_COUNTRY_CODE = "billingCountryCode"

    const val JSON_NAME_BILLING_POSTAL_CODE = "billingPostalCode"

    const val JSON_NAME_BILLING_STATE = "billingState"

    const val JSON_NAME_BIN = "bin"

    const val JSON_NAME_CAPABILITIES = "capabilities"

    const val JSON_NAME_CARD_BANK = "cardBank"

    const val JSON_NAME_CARD_BRAND = "cardBrand"

    const val JSON_NAME_CARD_COUNTRY = "cardCountry"

    const val JSON_NAME_CARD_NO = "cardNo"

    const val JSON_NAME_CARD_TYPES = "cardTypes"

    const val JSON_NAME_CATEGORY_CODE = "categoryCode"

    const val JSON_NAME_CHANNEL = "channel"

    const val JSON_NAME_CHANNELS = "channels"

    const val JSON_NAME_CHANNEL_CATEGORIES = "channelCategories"

    const val JSON_NAME_CHANNEL_CODE = "channelCode"

    const val JSON_NAME_CHARGE_NEXT_DATE = "chargeNextDate"

    const val JSON_NAME_CHARGE_ON_DATE = "chargeOnDate"

    const val JSON_NAME_CITY = "city"

    /**
     * JSON object keys are case-sensitive, so "clientID" here and "clientId" on the next constant
     * are two different properties. A parser given one will not match the other.
     */
    const val JSON_NAME_CLIENT_ID = "clientID"

    /**
     * Same spelling as the previous value except the final letter's case; see the note there
     * before merging or renaming either.
     */
    const val JSON_NAME_CLIENT_ID_IDENTICAL = "clientId"

    const val JSON_NAME_CODE = "code"

    const val JSON_NAME_CONFIGURATION = "configuration"

    const val JSON_NAME_COUNT = "count"

    const val JSON_NAME_COUNTRY = "country"

    const val JSON_NAME_COUNTRY_CODE = "countryCode"

    const val JSON_NAME_CURRENCY_CODE = "currencyCode"

    const val JSON_NAME_CURRENCY_CODES = "currencyCodes"

    const val JSON_NAME_CUSTOMER_NOTE = "customerNote"

    const val JSON_NAME_CUSTOMER_TOKEN = "customerToken"

    const val JSON_NAME_CUSTOMER_TOKEN_ONLY = "customerTokenOnly"

    const val JSON_NAME_CUSTOM_DATA = "customData"

    const val JSON_NAME_DATA = "data"

    const val JSON_NAME_DATE_TIME = "dateTime"

    const val JSON_NAME_DEFAULT = "default"

    const val JSON_NAME_DESCRIPTION = "description"

    const val JSON_NAME_DISPLAY_TEMPLATE = "displayTemplate"

    /**
     * The value is a three-letter key, far shorter than the constant's name. Only the string value
     * matters on the wire.
     */
    const val JSON_NAME_DYNAMIC_CURRENCY_CONVERSION = "dcc"

    const val JSON_NAME_EMAIL = "email"

    const val JSON_NAME_EXPIRE = "expire"

    const val JSON_NAME_EXPIRY = "expiry"

    const val JSON_NAME_EXPIRY_DATE = "expiryDate"

    const val JSON_NAME_EXPIRY_DESCRIPTION = "expiryDescription"

    const val JSON_NAME_EXPIRY_MONTH = "expiryMonth"

    const val JSON_NAME_EXPIRY_TIMER = "expiryTimer"

    const val JSON_NAME_EXPIRY_YEAR = "expiryYear"

    const val JSON_NAME_EXTRAS = "extras"

    const val JSON_NAME_FACEBOOK = "facebook"

    const val JSON_NAME_FALLBACK_DATA = "fallbackData"

    const val JSON_NAME_FILTER = "filter"

    const val JSON_NAME_FRONTEND_REDIRECT_METHOD = "frontendRedirectMethod"

    const val JSON_NAME_FRONTEND_RETURN_DATA = "frontendReturnData"

    const val JSON_NAME_FRONTEND_RETURN_URL = "frontendReturnUrl"

    const val JSON_NAME_FX = "fx"

    const val JSON_NAME_FX_RATES = "fxRates"

    /**
     * Pairs with the next constant in the same way as the client ID pair: the keys differ only by
     * the case of the last letter and are not interchangeable.
     */
    const val JSON_NAME_FX_RATE_ID = "fxRateID"

    const val JSON_NAME_FX_RATE_ID_IDENTICAL = "fxRateId"

    const val JSON_NAME_GROUPS = "groups"

    const val JSON_NAME_GROUP_CODE = "groupCode"

    const val JSON_NAME_ICON_URL = "iconUrl"

    const val JSON_NAME_ID = "id"

    const val JSON_NAME_IMMEDIATE_PAYMENT = "immediatePayment"

    const val JSON_NAME_INFO = "info"

    const val JSON_NAME_INITIALIZATION = "initialization"

    const val JSON_NAME_INPUT = "input"

    const val JSON_NAME_INSTALLMENT_INTEREST_TYPE = "installmentInterestType"

    const val JSON_NAME_INSTALLMENT_PAY_LATER_PERIOD = "installmentPayLaterPeriod"

    const val JSON_NAME_INSTALLMENT_PERIOD = "installmentPeriod"

    /**
     * The key carries a prefix that is not spelled out in the constant's name. Keep the value
     * exactly as it is to stay compatible with payloads that use it.
     */
    const val JSON_NAME_INSTALLMENT_PLAN_ADDITIONAL_INFO = "ippAdditionalInfo"

    const val JSON_NAME_INTEREST_RATE = "interestRate"

    const val JSON_NAME_INTEREST_TYPE = "interestType"

    const val JSON_NAME_INTERVAL = "interval"

    const val JSON_NAME_INVOICE_NO = "invoiceNo"

    const val JSON_NAME_ISSUED_DATE = "issuedDate"

    const val JSON_NAME_ISSUED_MONTH = "issuedMonth"

    const val JSON_NAME_ISSUED_YEAR = "issuedYear"

    const val JSON_NAME_IS_DOWN = "isDown"

    const val JSON_NAME_LABEL = "label"

    const val JSON_NAME_LEARN_MORE_URL = "learnMoreUrl"

    const val JSON_NAME_LINE = "line"

    const val JSON_NAME_LOCALE = "locale"

    const val JSON_NAME_LOG = "log"

    const val JSON_NAME_LOGO_URL = "logoUrl"

    const val JSON_NAME_LOYALTY_POINTS = "loyaltyPoints"

    const val JSON_NAME_LUHN = "luhn"

    const val JSON_NAME_MAX = "max"

    const val JSON_NAME_MERCHANT_DETAILS = "merchantDetails"

    const val JSON_NAME_MERCHANT_INFO = "merchantInfo"

    const val JSON_NAME_MIN = "min"

    const val JSON_NAME_MOBILE_NO = "mobileNo"

    const val JSON_NAME_MOBILE_NO_PREFIX = "mobileNoPrefix"

    const val JSON_NAME_MONTHLY_AMOUNT = "monthlyAmount"

    const val JSON_NAME_MONTHLY_INTEREST = "monthlyInterest"

    const val JSON_NAME_MONTHLY_PAYMENT = "monthlyPayment"

    /**
     * Another short wire key whose text differs from the constant's name; grep for the value, not
     * the name, when tracing payloads.
     */
    const val JSON_NAME_MULTIPLE_CURRENCY_PRICING = "mcp"

    const val JSON_NAME_NAME = "name"

    const val JSON_NAME_NOTIFICATION = "notification"

    const val JSON_NAME_PAYMENT = "payment"

    const val JSON_NAME_PAYMENT_CHANNELS = "paymentChannels"

    const val JSON_NAME_PAYMENT_EXPIRY = "paymentExpiry"

    const val JSON_NAME_PAYMENT_ITEMS = "paymentItems"

    /**
     * The constant's name carries a "PAYMENT_" prefix, but the key itself is just "platform". Any
     * other constant or payload using a bare "platform" key collides with this one.
     */
    const val JSON_NAME_PAYMENT_PLATFORM = "platform"

    /**
     * The first of a pair whose keys differ only by letter case ("recipientID" vs "recipientId").
     * Both are kept because a case-sensitive JSON lookup treats them as separate fields.
     */
    const val JSON_NAME_PAYMENT_RECIPIENT_ID = "recipientID"

    const val JSON_NAME_PAYMENT_RECIPIENT_ID_IDENTICAL = "recipientId"

    const val JSON_NAME_PAYMENT_RECIPIENT_NAME = "recipientName"

    const val JSON_NAME_PAYMENT_RESULT_DETAILS = "paymentResultDetails"

    const val JSON_NAME_PAYMENT_SCHEME = "paymentScheme"

    const val JSON_NAME_PAYMENT_TOKEN = "paymentToken"

    const val JSON_NAME_PAY_LATER_PERIOD = "payLaterPeriod"

    const val JSON_NAME_PERIOD = "period"

    const val JSON_NAME_PIN = "pin"

    const val JSON_NAME_PLANS = "plans"

    const val JSON_NAME_POINT = "point"

    const val JSON_NAME_POSTAL_CODE = "postalCode"

    const val JSON_NAME_PREFERENCE = "preference"

    const val JSON_NAME_PREFIXES = "prefixes"

    const val JSON_NAME_PRICE = "price"

    const val JSON_NAME_PRODUCT_DESCRIPTION = "productDescription"

    const val JSON_NAME_PROMO_URL = "promoUrl"

    const val JSON_NAME_PROVIDER = "provider"

    const val JSON_NAME_PROVIDER_CODE = "providerCode"

    /**
     * Same case-only pairing as the other ID constants: "providerID" here, "providerId" next.
     */
    const val JSON_NAME_PROVIDER_ID = "providerID"

    const val JSON_NAME_PROVIDER_ID_IDENTICAL = "providerId"

    const val JSON_NAME_PROVIDER_NAME = "providerName"

    const val JSON_NAME_PROVIDER_TYPE = "providerType"

    const val JSON_NAME_QR_DATA = "qrData"

    const val JSON_NAME_QR_TYPE = "qrType"

    const val JSON_NAME_QUANTITY = "quantity"

    const val JSON_NAME_RECURRING = "recurring"

    const val JSON_NAME_REDEEM_AMOUNT = "redeemAmount"

    const val JSON_NAME_REDIRECT_IMMEDIATELY = "redirectImmediately"

    /**
     * Again a pair split only by case, "referenceID" and "referenceId"; a lookup with the wrong
     * one returns nothing for that field.
     */
    const val JSON_NAME_REFERENCE_ID = "referenceID"

    const val JSON_NAME_REFERENCE_ID_IDENTICAL = "referenceId"

    const val JSON_NAME_REFERENCE_NO = "referenceNo"

    const val JSON_NAME_REGEX = "regex"

    const val JSON_NAME_REMAINDER_CHARGE_AMOUNT = "remainderChargeAmount"

    const val JSON_NAME_REMAINDER_CHARGE_MODE = "remainderChargeMode"

    /**
     * Two spellings of a response code exist in this object: this full form and the shorter
     * "respCode" further down. They are distinct keys, so code reading one will not see a value
     * stored under the other.
     */
    const val JSON_NAME_RESPONSE_CODE = "responseCode"

    const val JSON_NAME_RESPONSE_DESCRIPTION = "responseDescription"

    const val JSON_NAME_RESPONSE_RETURN_URL = "responseReturnUrl"

    /**
     * Abbreviated counterpart of "responseCode"; see the note there about the two not being
     * interchangeable.
     */
    const val JSON_NAME_RESP_CODE = "respCode"

    /**
     * Abbreviated counterpart of "responseDescription", with the same caveat as "respCode".
     */
    const val JSON_NAME_RESP_DESC = "respDesc"

    const val JSON_NAME_REWARDS = "rewards"

    const val JSON_NAME_SECURE_PAY_TOKEN = "securePayToken"

    const val JSON_NAME_SECURITY_CODE = "securityCode"

    const val JSON_NAME_SEQUENCE_NO = "sequenceNo"

    const val JSON_NAME_SHIPPING_ADDRESS_1 = "shippingAddress1"

    const val JSON_NAME_SHIPPING_ADDRESS_2 = "shippingAddress2"

    const val JSON_NAME_SHIPPING_ADDRESS_3 = "shippingAddress3"

    const val JSON_NAME_SHIPPING_CITY = "shippingCity"

    const val JSON_NAME_SHIPPING_COUNTRY_CODE = "shippingCountryCode"

    const val JSON_NAME_SHIPPING_POSTAL_CODE = "shippingPostalCode"

    const val JSON_NAME_SHIPPING_STATE = "shippingState"

    const val JSON_NAME_SHOW_FX_RATE = "showFxRate"

    const val JSON_NAME_STATE = "state"

    const val JSON_NAME_STATUS = "status"

    const val JSON_NAME_TERMS = "terms"

    const val JSON_NAME_TERMS_CONSENT = "termsConsent"

    const val JSON_NAME_TOKEN = "token"

    const val JSON_NAME_TOKENIZE = "tokenize"

    const val JSON_NAME_TOKENIZE_ONLY = "tokenizeOnly"

    const val JSON_NAME_TOTAL_AMOUNT = "totalAmount"

    const val JSON_NAME_TOTAL_CHANNEL = "totalChannel"

    const val JSON_NAME_TOTAL_POINTS = "totalPoints"

    const val JSON_NAME_TOTAL_PRICE = "totalPrice"

    const val JSON_NAME_TRANSACTION_DETAILS = "transactionDetails"

    const val JSON_NAME_TRANSACTION_INFO = "transactionInfo"

    const val JSON_NAME_TYPE = "type"

    const val JSON_NAME_UI = "ui"

    const val JSON_NAME_USER = "user"

    /**
     * The key is just "billing", not the constant's full name. It is a different key from the flat
     * "billingAddress1"-style keys above, which sit alongside it as separate properties.
     */
    const val JSON_NAME_USER_BILLING_ADDRESS = "billing"

    const val JSON_NAME_USER_DETAILS = "userDetails"

    /**
     * The key is just "shipping", mirroring the "billing" constant; the flat
     * "shippingAddress1"-style keys are separate properties.
     */
    const val JSON_NAME_USER_SHIPPING_ADDRESS = "shipping"

    const val JSON_NAME_VALIDATION = "validation"

    /**
     * Note the capital "A" in the middle of the key; lowercasing it would produce a different JSON
     * property.
     */
    const val JSON_NAME_WHATSAPP = "whatsApp"

    // endregion

    // region Default value

    const val JSON_DEFAULT_EMPTY_ARRAY = "[]"

    /**
     * Along with the empty-array text just above, this is valid JSON on its own, so passing it to
     * a JSON parser yields an empty object instead of a parse error when no stored text exists.
     */
    const val JSON_DEFAULT_EMPTY_OBJECT = "{}"

    // endregion

    // region Preference key name

    const val PREFERENCE_KEY_CLIENT_ID = "PGW_SDK_CLIENT_ID"

    // endregion

    // region HTTP header property name

    const val HTTP_HEADER_API_TYPE = "X-PGW-API-Type"

    // endregion

}
