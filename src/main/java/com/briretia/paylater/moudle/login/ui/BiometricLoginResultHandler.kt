/*
 * Handles a quick-login response by tracking a success event, saving the returned user id, then
 * loading user info and global config.
 */
package com.briretia.paylater.moudle.login.ui

import com.briretia.commonbiz.cache.PermissionCache
import com.briretia.commonbiz.network.LoginWith2FAResponse
import com.briretia.core.analytics.Analytics
import com.briretia.core.analytics.AnalyticsEvent
import proto.ActionOuterClass
import proto.EventOuterClass

private class BiometricLoginResultHandler(
	private val fragment: LoginFragment,
) : suspend (LoginWith2FAResponse?) -> Unit {
	override suspend fun invoke(value: LoginWith2FAResponse?) {
		Analytics.track(
			ActionOuterClass.Action.QuickLoginResult,
			event = AnalyticsEvent(
				status = EventOuterClass.StatusMessage.Status.Success
			)
		).also {
			value?.let { response ->
				val userId = response.userId
				if (userId != null) {
					// A changed user id resets the biometric service before the new id is stored.
					if (PermissionCache.get().getUserId() != userId) {
						fragment.biometricService.reset()
					}
					PermissionCache.get().setUserId(userId)
				}
			}
			// Runs even for a null response, passing a null first-login flag.
			fragment.fetchUserInfoAndGlobalConfig(value?.isFirstLogin)
		}
	}
}
