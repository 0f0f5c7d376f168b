/*
 * Wraps a reassignable, nullable map whose keys and values are untyped.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class AdditionalInfo(
    var additionalData: Map<Any, Any>?
) : Serializable
