/*
 * Wraps a list of banners in one Serializable data class value.
 */
package com.briretia.paylater.moudle.main.data.`object`

import com.briretia.commonbiz.network.Banner
import java.io.Serializable

data class BannerContainer(val banners: List<Banner>) : Serializable
