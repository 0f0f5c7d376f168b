/*
 * Acts as a channel delegate that supports only the RedirectUrl action, by opening a web flow.
 * register stores a LauncherBox for the host, whose instance is an OfflineCallback under the
 * host's link id. handleAction later finds that box by id, checks the owner's lifecycle and
 * delivers WebViewArgs built from the request's URLs. Results come back through onResult, which
 * looks up the box by id and calls the callback that checkLifecycleLauncher stored on it. Every
 * error is reported as a Failure through the callback rather than thrown, so register must run for
 * an id before handleAction.
 */
package com.briretia.payment.channel.impl

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.briretia.payment.channel.PaymentChannel
import com.briretia.payment.channel.base.WebConfig
import com.briretia.payment.channel.exception.PaymentActionInstallException
import com.briretia.payment.channel.exception.PaymentArgsNotMatchException
import com.briretia.payment.channel.module.LauncherBox
import com.briretia.payment.channel.module.PaymentAction
import com.briretia.payment.channel.module.PaymentChannelDelegate
import com.briretia.payment.channel.module.checkLifecycleLauncher
import com.briretia.payment.channel.module.getLauncherBox
import com.briretia.payment.channel.module.putLauncherBox
import com.briretia.payment.channel.module.removeLauncherBox
import paymentbase.ITask
import paymentbase.OfflineCallback
import paymentbase.WebViewArgs
import payment.config.PaymentHost
import payment.request.ActionArgs
import payment.request.HttpRequest
import payment.request.PaymentResult

internal open class DefaultChannelImpl(private val channel: PaymentChannel) : PaymentChannelDelegate {
    /**
     * Boxes are held through soft references. A box can therefore be cleared under memory
     * pressure, and later lookups then report the channel as not initialised.
     */
    private val launcherBoxes = LauncherBox.newRegistry()

    override fun init(context: Context?) {}

    /**
     * After removal, onResult finds no box for this id, so later results for it are silently
     * dropped.
     */
    override fun unregister(id: String) {
        removeLauncherBox(launcherBoxes, id)
    }

    override fun register(host: PaymentHost) {
        // Routes a launcher result to the callback stored on the box of that id.
        val onResult: (String, PaymentResult) -> Unit = { id, result ->
            getLauncherBox(launcherBoxes, id)?.callback?.invoke(result)
        }
        // A second register with the same link id replaces the earlier box, so only the newest
        // host receives results.
        putLauncherBox(
            launcherBoxes,
            LauncherBox(host) { id, owner -> OfflineCallback(id, owner, onResult) }
        )
    }

    override fun handleAction(
        id: String,
        action: PaymentAction,
        data: ActionArgs,
        bundle: Bundle?,
        callback: (PaymentResult) -> Unit
    ) {
        // Any action other than RedirectUrl fails at once, with a message naming the channel and
        // the action.
        when (action) {
            PaymentAction.RedirectUrl -> handleRedirect(id, data, bundle, callback)
            else -> callback(
                PaymentResult.Failure(
                    paymentChannel,
                    PaymentActionInstallException("${channel.channel} cannot handle action[${action.name}]!!")
                )
            )
        }
    }

    private fun handleRedirect(
        id: String,
        data: ActionArgs,
        bundle: Bundle?,
        callback: (PaymentResult) -> Unit
    ) {
        if (data is HttpRequest) {
            // Both URLs must be non-blank. For example, a secondaryUrl of only spaces fails here
            // even when url is set.
            if (data.url.isBlank() || data.secondaryUrl.isBlank()) {
                callback(
                    PaymentResult.Failure(
                        paymentChannel,
                        PaymentArgsNotMatchException("${channel.channel} handle action error, url is null! \n ${data.secondaryUrl} \n ${data.url}")
                    )
                )
                return
            }
            // The cast relies on the box having been made by register, whose creator builds an
            // OfflineCallback. WebConfig takes secondaryUrl before url, and a null bundle is
            // replaced by an empty one.
            checkLifecycleLauncher(launcherBoxes, id, paymentChannel, callback) { launcher ->
                (launcher as OfflineCallback).deliver(
                    WebViewArgs.create(
                        paymentChannel,
                        WebConfig(data.methodType, data.secondaryUrl, data.url, data.params),
                        bundle ?: bundleOf()
                    )
                )
            }
        } else {
            // Any data that is not an HttpRequest cannot supply URLs, so it fails here.
            callback(
                PaymentResult.Failure(
                    paymentChannel,
                    PaymentArgsNotMatchException("${channel.channel} handle action error, args not match!")
                )
            )
        }
    }

    override fun createFragment(): ITask = DefaultWebFragment()

    /**
     * Results and WebViewArgs use this property, while error messages use the constructor's
     * channel name. A subclass overriding it therefore changes only the former.
     */
    open val paymentChannel: PaymentChannel
        get() = channel
}
