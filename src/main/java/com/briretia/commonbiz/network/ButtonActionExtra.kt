/*
 * Wraps the optional list of command strings that a ButtonAction carries in extraInfo.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class ButtonActionExtra(
    val actionCommands: List<String>?
) : Serializable
