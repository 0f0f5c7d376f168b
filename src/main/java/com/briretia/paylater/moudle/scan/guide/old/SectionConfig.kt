/*
 * Describes one step of the QR guide as icon, title and description resource ids, and is
 * Parcelable so it can sit inside CardQrGuideConfig. Two shared presets exist: the scan step, used
 * as the default first section, and the gallery step.
 */
package com.briretia.paylater.moudle.scan.guide.old

import android.os.Parcelable
import com.briretia.commonbiz.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class SectionConfig(
    val iconRes: Int,
    val titleRes: Int,
    val descRes: Int
) : Parcelable {
    companion object {
        val qrScanSection = SectionConfig(
            iconRes = R.drawable.ic_qr_scan,
            titleRes = R.string.subtitle_scan_the_qr_code,
            descRes = R.string.string_scan_popup_desc_one
        )

        val gallerySection = SectionConfig(
            iconRes = R.drawable.ic_qr_gallery_guide,
            titleRes = R.string.subtitle_select_from_photos,
            descRes = R.string.context_choose_from_photos
        )
    }
}
