/*
 * Sets how a contract consent is shown and accepted, covering force-check, tick default, agree and
 * scroll types, button text, a popup on disagree, and signing.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

/**
 * Only forceCheckType is var and can change after construction.
 */
data class ContractConsentMethod(

    val consentType: String,

    var forceCheckType: String?,

    val tickByDefault: Boolean?,

    val agreeType: String?,

    val scrollType: String?,

    val agreeButtonText: String?,

    val popupOnDisagree: Boolean?,

    val signNow: Boolean?

) : Serializable
