package com.briretia.commonbiz.permission

/**
 * blockReason is null unless given, as in the allow-all policy.
 */
data class FrequencyDecision(val allow: Boolean, val blockReason: String? = null)
