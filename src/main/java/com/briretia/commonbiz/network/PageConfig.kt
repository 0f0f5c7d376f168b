/*
 * Holds nullable page styling: background colour strings and a centre icon config.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class PageConfig(val backgroundColor: List<String>?, val centerIcon: IconConfig?) : Serializable
