/*
 * Describes the QR guide bottom sheet as resource ids plus an optional learn-more URL, and is
 * Parcelable so it can travel in fragment arguments. The defaults give the scan section only, no
 * bottom text and a got-it button.
 */
package com.briretia.paylater.moudle.scan.guide.old

import android.os.Parcelable
import com.briretia.commonbiz.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class CardQrGuideConfig(
    val logoRes: Int? = R.drawable.ic_card_qr_guide_logo,
    val titleRes: Int = R.string.string_how_make_qr,
    val firstSection: SectionConfig = SectionConfig.qrScanSection,
    val secondSection: SectionConfig? = null,
    val bottomDescRes: Int? = null,
    val confirmButtonRes: Int = R.string.got_it,
    val learnMoreUrl: String? = null
) : Parcelable {
    companion object {
        /**
         * Scan section plus the bottom description.
         */
        fun createDefault(learnMoreUrl: String?): CardQrGuideConfig = CardQrGuideConfig(
            bottomDescRes = R.string.string_scan_popup_desc_two,
            learnMoreUrl = learnMoreUrl
        )

        /**
         * Same as createDefault, with the gallery step added as the second section.
         */
        fun createWithGallerySection(learnMoreUrl: String?): CardQrGuideConfig = CardQrGuideConfig(
            secondSection = SectionConfig.gallerySection,
            bottomDescRes = R.string.string_scan_popup_desc_two,
            learnMoreUrl = learnMoreUrl
        )
    }
}
