/*
 * Serializable set of verification options: OTP channels as string maps, a display style, an
 * optional powLevel and two alternative-display flags.
 */
package com.briretia.core.network.data

import java.io.Serializable

data class AdditionalData(val otpChannels: ArrayList<Map<String, String>>,
                          val ivsDisplayStyle:String?,
                          val powLevel: Int? = null,
                          val displayFaceAlternative: Boolean?,
                          val displayOtpAlternative: Boolean?) : Serializable
