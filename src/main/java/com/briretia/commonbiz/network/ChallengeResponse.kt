/*
 * Serializable pair of a token and a user id, either may be null.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class ChallengeResponse(
    val token: String?,
    val userId: String?
):Serializable
