/*
 * Mutable Serializable module reference; version and handler default to null when omitted.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class SubmitCreditApplicationModule(
    var module:String,
    var moduleId:String,
    var version: Int? = null,
    var handler: String? = null
)  : Serializable
