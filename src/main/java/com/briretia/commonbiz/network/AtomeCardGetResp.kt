/*
 * Carries a single card brand string as a serializable value object.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class AtomeCardGetResp(
    val brand: String
) : Serializable
