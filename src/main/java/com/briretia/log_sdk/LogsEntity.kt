/*
 * Groups a list of Log entries with a string map named device.
 */
package com.briretia.log_sdk

import androidx.annotation.Keep

@Keep
data class LogsEntity(val logs:List<Log>,val device:Map<String,String>)
