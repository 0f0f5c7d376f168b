/*
 * Describes the content and style of a permission prompt and supplies fixed presets for location,
 * KYC, photo and nearby requests. Most presets come in pairs: an AllowRequest config and a
 * GoSetting config that offers a settings button. Each factory builds a new UIConfig, resolving
 * its strings through ViewUtils.getString2 at the moment it is called. The class is Serializable,
 * so an instance can be put into a Bundle or Intent as a Serializable extra.
 */
package com.briretia.commonbiz.widget

import app.image.resourceUri
import com.briretia.commonbiz.R
import com.briretia.core.utils.ViewUtils
import java.io.Serializable

/**
 * Only type and the four texts are required, and the other fields default to null or false. Among
 * these presets, only confirmationAllowRequestConfig sets afterNegative, only the photo and
 * guide-location presets set logo, and none set logoBase64, topBarVisible or settingsAction.
 */
data class UIConfig(
    val type: DisplayStyle,
    val title: String,
    val desc: String,
    val positiveButton: String,
    val negativeButton: String,
    val afterNegative: String? = null,
    val logo: String? = null,
    val logoBase64: String? = null,
    val topBarVisible: Boolean = false,
    val settingsAction: String? = null,
    val contentLayoutResId: Int? = null

) : Serializable {

    companion object {

        /**
         * Popup-style location request. It is the only preset that also fills afterNegative, using
         * the pay_need_location_access string.
         */
        @JvmStatic
        fun confirmationAllowRequestConfig(): UIConfig {
            return UIConfig(
                type = DisplayStyle.PUP_UP,
                title = ViewUtils.getString2(R.string.confirm_location_access_title),
                desc = ViewUtils.getString2(R.string.confirm_location_access_content),
                positiveButton = ViewUtils.getString2(R.string.confirm_location_access_allow),
                negativeButton = ViewUtils.getString2(R.string.not_now),
                afterNegative = ViewUtils.getString2(R.string.pay_need_location_access),
            )
        }

        /**
         * Settings counterpart of the location confirmation. It keeps the popup style, swaps in
         * settings texts and has no afterNegative.
         */
        @JvmStatic
        fun confirmationGoSettingConfig(): UIConfig {
            return UIConfig(
                type = DisplayStyle.PUP_UP,
                title = ViewUtils.getString2(R.string.confirm_order_open_settings),
                desc = ViewUtils.getString2(R.string.confirm_order_open_settings_content),
                positiveButton = ViewUtils.getString2(R.string.goto_settings),
                negativeButton = ViewUtils.getString2(R.string.not_now),
            )
        }

        /**
         * Shown as a bottom sheet, while its settings counterpart below reuses the same title and
         * desc in popup style.
         */
        @JvmStatic
        fun defaultKYCAllowRequestConfig(): UIConfig {
            return UIConfig(
                type = DisplayStyle.BOTTOM_SHEET,
                title = ViewUtils.getString2(R.string.confirm_location_access_title),
                desc = ViewUtils.getString2(R.string.kyc_request_location_permission_desc),
                positiveButton = ViewUtils.getString2(R.string.confirm_location_access_allow),
                negativeButton = ViewUtils.getString2(R.string.no_thanks),
            )
        }

        /**
         * Differs from defaultKYCAllowRequestConfig only in its PUP_UP type and its two button
         * labels.
         */
        @JvmStatic
        fun defaultKYCGoSettingConfig(): UIConfig {
            return UIConfig(
                type = DisplayStyle.PUP_UP,
                title = ViewUtils.getString2(R.string.confirm_location_access_title),
                desc = ViewUtils.getString2(R.string.kyc_request_location_permission_desc),
                positiveButton = ViewUtils.getString2(R.string.goto_settings),
                negativeButton = ViewUtils.getString2(R.string.not_now)
            )
        }

        /**
         * The only preset with type SPECIAL_PUP_UP. It pairs the photo-access texts with a
         * go-to-settings positive button.
         */
        @JvmStatic
        fun kycAllowRequestConfigForID(): UIConfig {
            return UIConfig(
                type = DisplayStyle.SPECIAL_PUP_UP,
                title = ViewUtils.getString2(R.string.tip_share_photo_access),
                desc = ViewUtils.getString2(R.string.permission_allow_photo_access_desc),
                positiveButton = ViewUtils.getString2(R.string.goto_settings),
                negativeButton = ViewUtils.getString2(R.string.not_now)
            )
        }

        /**
         * Title and desc are format strings that are filled with the location string through the
         * getString2 overload that takes an argument.
         */
        @JvmStatic
        fun kycGoSettingConfigForID(): UIConfig {
            return UIConfig(
                type = DisplayStyle.PUP_UP,
                title = ViewUtils.getString2(R.string.request_title, ViewUtils.getString2(R.string.location)),
                desc = ViewUtils.getString2(R.string.open_seting, ViewUtils.getString2(R.string.location)),
                positiveButton = ViewUtils.getString2(R.string.open_settings),
                negativeButton = ViewUtils.getString2(R.string.not_now)
            )
        }

        /**
         * Bottom sheet with a logo, where resourceUri turns the drawable id into a URI string
         * stored in logo.
         */
        @JvmStatic
        fun photoAllowRequestConfig(): UIConfig{
            return UIConfig(
                type = DisplayStyle.BOTTOM_SHEET,
                title = ViewUtils.getString2(R.string.tip_share_photo_access),
                desc = ViewUtils.getString2(R.string.permission_allow_photo_access_desc),
                positiveButton = ViewUtils.getString2(R.string.tip_allow_photo_access),
                negativeButton = ViewUtils.getString2(R.string.not_now),
                logo = R.drawable.svg_permission_photo.resourceUri()
            )
        }

        /**
         * Keeps the title and desc of photoAllowRequestConfig but uses popup style and a
         * go-to-settings button.
         */
        @JvmStatic
        fun photoGoSettingConfig(): UIConfig{
            return UIConfig(
                type = DisplayStyle.PUP_UP,
                title = ViewUtils.getString2(R.string.tip_share_photo_access),
                desc = ViewUtils.getString2(R.string.permission_allow_photo_access_desc),
                positiveButton = ViewUtils.getString2(R.string.goto_settings),
                negativeButton = ViewUtils.getString2(R.string.not_now)
            )
        }

        /**
         * Nearby request shown as a bottom sheet, using the same allow and no-thanks labels as the
         * KYC location request.
         */
        @JvmStatic
        fun nearbyAllowRequestConfig(): UIConfig{
            return UIConfig(
                type = DisplayStyle.BOTTOM_SHEET,
                title = ViewUtils.getString2(R.string.atome_permission_guide_title),
                desc = ViewUtils.getString2(R.string.atome_permission_guide_content),
                positiveButton = ViewUtils.getString2(R.string.confirm_location_access_allow),
                negativeButton = ViewUtils.getString2(R.string.no_thanks),
            )
        }

        /**
         * Popup for the case where location services are off, pointing the user to settings.
         */
        @JvmStatic
        fun nearbyGoSettingConfig(): UIConfig{
            return UIConfig(
                type = DisplayStyle.PUP_UP,
                title = ViewUtils.getString2(R.string.nearby_location_services_disabled),
                desc = ViewUtils.getString2(R.string.nearby_enable_location_in_settings),
                positiveButton = ViewUtils.getString2(R.string.goto_settings),
                negativeButton = ViewUtils.getString2(R.string.not_now),
            )
        }

        /**
         * Popup that also sets contentLayoutResId, so it names a content layout in addition to the
         * KYC location desc.
         */
        @JvmStatic
        fun goSettingLocationCustomContentConfig(): UIConfig {
            return UIConfig(
                type = DisplayStyle.PUP_UP,
                title = ViewUtils.getString2(R.string.share_your_information),
                desc = ViewUtils.getString2(R.string.kyc_request_location_permission_desc),
                positiveButton = ViewUtils.getString2(R.string.allow_access),
                negativeButton = ViewUtils.getString2(R.string.no_thanks),
                contentLayoutResId = R.layout.layout_applist_and_location_content
            )
        }
        /**
         * Bottom-sheet variant of the preset above. It shares that preset's title, buttons and
         * content layout, adds a logo, and passes an empty desc.
         */
        @JvmStatic
        fun guideLocationCustomContentConfig(): UIConfig {
            return UIConfig(
                type = DisplayStyle.BOTTOM_SHEET,
                title = ViewUtils.getString2(R.string.share_your_information),
                desc = "",
                positiveButton = ViewUtils.getString2(R.string.allow_access),
                negativeButton = ViewUtils.getString2(R.string.no_thanks),
                logo = R.drawable.ic_request_app_list.resourceUri(),
                contentLayoutResId = R.layout.layout_applist_and_location_content
            )
        }

    }


}
