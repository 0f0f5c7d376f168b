/*
 * Serializable holder of a title and its list of text lines.
 */
package com.briretia.paylater.moudle.debug.offline

import java.io.Serializable

data class VersionDebugInfo(val title: String, val list: List<String>) : Serializable
