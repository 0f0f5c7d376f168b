/*
 * Wraps a nullable Announcement as serializable display configuration data.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class DisplayConfig(
    val announcement: Announcement?,
) : Serializable
