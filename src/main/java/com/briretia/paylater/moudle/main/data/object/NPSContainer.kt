/*
 * Wraps a single Banner in a Serializable data class value.
 */
package com.briretia.paylater.moudle.main.data.`object`

import com.briretia.commonbiz.network.Banner
import java.io.Serializable

data class NPSContainer(val banner: Banner) : Serializable
