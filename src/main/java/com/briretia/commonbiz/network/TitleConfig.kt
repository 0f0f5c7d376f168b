/*
 * Serializable title settings: centered text, its color, an icon and a callback, all nullable.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class TitleConfig(val centerText: String?, val centerTextColor: String?,val centerIcon : IconConfig?,val callback: String?):
    Serializable
