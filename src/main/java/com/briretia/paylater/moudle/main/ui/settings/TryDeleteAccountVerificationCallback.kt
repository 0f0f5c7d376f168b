/*
 * Listens to a delete-account verification: on start it reports the original failure together with
 * the verification details, and on a result whose code is ERROR it asks the view model to open the
 * privacy page.
 */
package com.briretia.paylater.moudle.main.ui.settings

import com.blankj.utilcode.util.GsonUtils

import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.network.data.SecurityVerification
import com.briretia.paylater.challenge.IVSManager
import proto.ActionOuterClass
import proto.EventOuterClass

internal class TryDeleteAccountVerificationCallback(
    private val viewModel: CommonSettingsViewModel,
    private val message: String?,
    private val stateCode: String,
) : IVSManager.VerificationListener {
    /**
     * Challenges are serialized to JSON, and a null passed flag stays null in the extra map.
     */
    override fun onStarted(securityVerification: SecurityVerification) {
        viewModel.dispatchActionFromInner(
            SettingsEffect.PostEvent(
                action = ActionOuterClass.Action.DeleteAccountRequestResult,
                status = ETStatusMessage(
                    status = EventOuterClass.StatusMessage.Status.Failure,
                    message = message,
                    stateCode = stateCode
                ),
                extraMap = mapOf(
                    "challenges" to GsonUtils.toJson(securityVerification.challenges),
                    "token" to securityVerification.token,
                    "scenario" to securityVerification.scenario,
                    "passed" to securityVerification.passed?.toString()
                )
            )
        )
    }

    override fun onResult(data: Map<*, *>) {
        // The map value is untyped, so only a value equal to the string ERROR matches; a missing
        // key or any other value does nothing.
        val code = data["code"]
        if (code == "ERROR") {
            viewModel.dispatchActionFromInner(SettingsEffect.NavigatePrivacy)
        }
    }
}
