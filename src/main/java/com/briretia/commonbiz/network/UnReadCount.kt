package com.briretia.commonbiz.network

import java.io.Serializable

/**
 * The number of unread messages left after a message is read or deleted.
 */
data class UnReadCount(val unreadCount: Int?) : Serializable
