/*
 * Serializable tag with five nullable strings; MeTabReferralMenus carries it in its tag field.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class MeTabReferralMenuTag(
    val tagId: String?,
    val type: String?,
    val iconUrl: String?,
    val color: String?,
    val value: String?,
) : Serializable
