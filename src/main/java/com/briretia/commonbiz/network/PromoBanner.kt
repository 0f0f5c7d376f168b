/*
 * Serializable banner data: image and link URLs are non-null, every other field nullable.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class PromoBanner(
    val title: String?,
    val subTitle: String?,
    val imageUrl: String,
    val buttonName: String?,
    val linkUrl: String,
    val isDark: Boolean?
): Serializable
