/*
 * Holds a status, defaulting to StatusNull, with an optional message and state code.
 */
package com.briretia.core.analytics

import proto.EventOuterClass

data class ETStatusMessage(val status: EventOuterClass.StatusMessage.Status =
                               EventOuterClass.StatusMessage.Status.StatusNull, val message: String? = null, val stateCode: String? = null)
