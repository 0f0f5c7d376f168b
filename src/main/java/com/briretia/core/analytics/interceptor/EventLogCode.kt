/*
 * Serializable value that pairs a status with an error code and message.
 */
package com.briretia.core.analytics.interceptor

import java.io.Serializable

data class EventLogCode(val status: String, val errorCode: String, val errorMessage:String) : Serializable
