/*
 * Serializable record of one HTTP call's URL, parameters, timing and response code.
 */
package com.briretia.core.network

import java.io.Serializable

data class HttpQuality(val url: String,
                  val params: String?,
                  val startTime: Long,
                  val endTime: Long,
                  val duration: Long,
                  val responseCode: Int): Serializable
