/*
 * Serializable record of one verification: reference, scenario, challenge list, token and pass
 * flag, plus contact data.
 */
package com.briretia.core.network.data

import java.io.Serializable

data class SecurityVerification(
    val referenceId: String?,
    val scenario: String?,
    val challenges: List<SecurityChallenge>?,
    val token: String?,
    val passed: Boolean?,
    val data: SecurityChallengeExtra?,
    val additionalData: AdditionalData? = null,
    val stages: List<String>? = null
) : Serializable
