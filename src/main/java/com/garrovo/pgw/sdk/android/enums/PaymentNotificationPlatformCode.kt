/*
 * Holds notification platform codes as upper-case strings that match each constant's name.
 */
package com.garrovo.pgw.sdk.android.enums

object PaymentNotificationPlatformCode {
        const val Line = "LINE"
        const val Email = "EMAIL"
        const val Facebook = "FACEBOOK"
        const val WhatsApp = "WHATSAPP"
        const val WeChat = "WECHAT"
}
