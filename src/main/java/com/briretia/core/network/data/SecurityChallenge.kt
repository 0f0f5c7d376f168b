/*
 * Serializable pair of a main challenge string and an optional list of alternative strings.
 */
package com.briretia.core.network.data

import java.io.Serializable

data class SecurityChallenge(val main: String?, val alternatives: List<String>?) : Serializable
