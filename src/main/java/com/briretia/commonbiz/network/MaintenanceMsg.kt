/*
 * Holds a Serializable maintenance notice; its title, content and action name may each be null.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class MaintenanceMsg(
    val title: String?,
    val content: String?,
    val actionName: String?
): Serializable
