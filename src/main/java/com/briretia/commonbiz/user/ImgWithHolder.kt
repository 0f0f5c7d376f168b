/*
 * Serializable image reference pairing a nullable URL with a nullable integer resource id.
 */
package com.briretia.commonbiz.user

import java.io.Serializable

data class ImgWithHolder(
    var url: String?,
    var resourceId: Int?
): Serializable
