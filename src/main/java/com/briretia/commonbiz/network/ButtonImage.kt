/*
 * Names an image whose clicked and unclicked variants may each come as a path or URL.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class ButtonImage(
    val clickPath: String?,
    val clickUrl: String?,
    val unclickPath: String?,
    val unclickUrl: String?,
    val name: String
) : Serializable
