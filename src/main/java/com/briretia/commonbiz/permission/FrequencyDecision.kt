package com.briretia.commonbiz.permission

/**
 * blockReason is null unless given, as in the allow-all policy.
 */
data class FrequencyDecision(val allow: Boolean, val blockReason: String? = null)

/** FrequencyCheckResult is the name the frequency gate answers under: it is FrequencyDecision. */
typealias FrequencyCheckResult = FrequencyDecision
