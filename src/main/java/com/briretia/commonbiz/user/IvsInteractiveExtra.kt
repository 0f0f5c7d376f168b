/*
 * Serializable wrapper carrying one optional InteractiveAlert, which defaults to null when
 * omitted.
 */
package com.briretia.commonbiz.user

import java.io.Serializable

data class IvsInteractiveExtra(
    val interactiveAlert: InteractiveAlert? = null
) : Serializable
