/*
 * Settings for one request; it is Serializable so FlowController can write it into the saved-state
 * bundle.
 */
package com.briretia.commonbiz.permission

import java.io.Serializable

data class Option(
    val permission: BasePermission,
    val applyFrequencyControl: Boolean = false,
    val frequencyControlKey: String = "DEFAULT",
    val needGuild: Boolean = true,
    val forceAuthed: Boolean = false,
) : Serializable
