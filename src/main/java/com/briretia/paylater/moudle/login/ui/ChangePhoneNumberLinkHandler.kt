/*
 * Callback for the login fragment that routes to the change-phone-number deep link, tagging the
 * scenario as LOGIN.
 */
package com.briretia.paylater.moudle.login.ui

import com.briretia.core.deeplink.LinkType
import kotlinx.coroutines.CoroutineScope

private class ChangePhoneNumberLinkHandler(
	private val fragment: LoginFragment,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(it: CoroutineScope) {
		fragment.deepLinkHandler.handleLinkType(
			LinkType.CHANGE_PHONE_NUMBER,
			mapOf("scenario" to "LOGIN"),
			false
		)
	}
}
