/*
 * Serializable menu entry whose fields may all be null, including the nested MeTabReferralMenuTag.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class MeTabReferralMenus(
    val iconUrl: String?,
    val text: String?,
    val actionUrl: String?,
    val tag: MeTabReferralMenuTag?
) : Serializable
