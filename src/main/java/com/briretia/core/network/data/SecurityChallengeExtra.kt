/*
 * Serializable holder for an optional mobile number and email address.
 */
package com.briretia.core.network.data

import java.io.Serializable

data class SecurityChallengeExtra(val mobileNumber: String?, val email: String?) : Serializable
