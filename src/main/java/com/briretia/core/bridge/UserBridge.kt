package com.briretia.core.bridge

/**
 * What the app does for the other modules when a user logs out; MainActivity calls it with the id
 * of the user who left (empty when none was known).
 */
fun interface UserBridge {
    fun onUserLogout(userId: String)
}
