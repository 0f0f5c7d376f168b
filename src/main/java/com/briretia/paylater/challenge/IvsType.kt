/*
 * Maps a verification event type name to an icon and label pair used to show that verification
 * option. fromTypeName logs the name it gets and matches exact strings, and several names share
 * one pair.
 */
package com.briretia.paylater.challenge

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.briretia.commonbiz.R
import timber.log.Timber

data class IvsType(
    @DrawableRes
    val icon: Int,
    @StringRes
    val text: Int
) {

    companion object Factory {
        /**
         * 从 eventType 到 图标 + 文本 的映射
         *
         * 如果传入的 eventType 不能识别，返回 null 值，调用方需要处理 null
         */
        fun fromTypeName(eventType: String?): IvsType? {
            Timber.d("IvsType: $eventType")
            // Matching is exact and case-sensitive. "IVS_DOB" and "IC_NUMBER" share ic_identity
            // but have different labels, while null or "ivs_dob" returns null.
            return when (eventType) {
                "IVS_SECURE_PASSCODE", "IVS_PAYMENT_PASSWORD_BOTTOM_SHEET" -> IvsType(
                    R.drawable.ic_passcode,
                    R.string.ivs_use_passcode
                )
                "IVS_DEVICE_BIOMETRICS_BOTTOM_SHEET", "IVS_DEVICE_BIOMETRICS" -> IvsType(
                    R.drawable.ic_biometrics,
                    R.string.ivs_verify_biometrics
                )
                "IC_NUMBER" -> IvsType(R.drawable.ic_identity, R.string.ivs_verify_ic)
                "IVS_EMAIL_OTP" -> IvsType(R.drawable.ic_email, R.string.ivs_verify_email)
                "IVS_DOB" -> IvsType(R.drawable.ic_identity, R.string.ivs_verify_dob)
                "OTP" -> IvsType(R.drawable.ic_cell_phone, R.string.verify_phone_number)
                "IVS_FACE_RECOGNITION" -> IvsType(R.drawable.ic_verify_face, R.string.ivs_verify_face)
                "IVS_IC_DOB" -> IvsType(R.drawable.ic_identity, R.string.ivs_verify_dob_ic)
                else -> null
            }
        }
    }
}
