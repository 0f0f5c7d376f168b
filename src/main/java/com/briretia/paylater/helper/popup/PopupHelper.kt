package com.briretia.paylater.helper.popup

/**
 * Told when a login has succeeded (LoginHandler): the authorization popups of the login scene are
 * then due.
 */
interface AuthorizationPopupLoginStore {
    fun onLoginSuccess()
}

/** The app's AuthorizationPopupLoginStore: it keeps whether a login happened since the app started. */
class PopupHelper : AuthorizationPopupLoginStore {
    @Volatile
    var loggedInThisSession: Boolean = false
        private set

    override fun onLoginSuccess() {
        loggedInThisSession = true
    }
}
