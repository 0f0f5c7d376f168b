/*
 * A fragment found by its class-name tag owns an ActionFormHandler and routes action forms to it
 * for its host activity. openLink registers a result listener, releases the controller of any
 * existing tagged fragment and submits a new one carrying the callback channel and page host. The
 * new fragment's onCreate builds the controller and sends initialize()'s Boolean back as a
 * fragment result, which reaches onReady. sendActionForm forwards forms to the tagged fragment, or
 * builds a result from the form itself when there is no fragment or controller. Forms arriving
 * before STARTED wait for onResume.
 */
package com.briretia.payment.v1.link

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.briretia.commonbiz.network.ActionForm
import java.util.UUID
import linkapi.LinkOwner
import linkcore.ActionFormHandler
import linkcore.PaymentPageHost
import linkcore.actionFormData

class PaymentLink : Fragment(), LinkOwner {

    /**
     * Null before onCreate and after onDestroy; handleActionForm then answers from the form itself
     * instead.
     */
    private var linkController: ActionFormHandler? = null
    /**
     * Holds one deferred task only; a later form arriving before onResume overwrites an earlier
     * one.
     */
    private var pendingAction: (() -> Unit)? = null

    /**
     * A fresh instance starts with a random UUID; onCreate replaces it with any id already saved
     * in the arguments.
     */
    private var linkId: String = UUID.randomUUID().toString()
    override fun getLinkId(): String {
        return linkId
    }

    /**
     * Set by openLink on the instance before the transaction is submitted, so onCreate can hand it
     * to the controller.
     */
    private var paymentProvider: PaymentPageHost? = null

    private fun disposeLinkController() {
        linkController?.release()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gives a fragment created without arguments an empty bundle, so the requireArguments
        // calls below cannot throw.
        if (arguments == null) arguments = Bundle()
        // Reuse a link id restored from the arguments, otherwise persist the generated one
        val linkId = requireArguments().getString("key.link.id")
        // On first creation the key is absent, so the generated UUID is stored. After recreation
        // the key is present, so that stored id wins and the link keeps its id.
        this.linkId = if (linkId.isNullOrBlank()) {
            requireArguments().putString("key.link.id", this.linkId)
            this.linkId
        } else {
            requireArguments().getString("key.link.id")!!
        }

        // A missing channel becomes an empty string rather than null.
        val channel = requireArguments().getString("call_back_channel") ?: ""
        linkController = ActionFormHandler(this, channel, paymentProvider)
        // Published under the key and extra that openLink's listener reads; false is the
        // listener's default if the extra is absent.
        setFragmentResult("fragment_result", bundleOf("fragment_result_init" to linkController!!.initialize()))
    }

    override fun getLifecycleOwner(): LifecycleOwner {
        return this
    }

    private fun getLinkController(): ActionFormHandler? {
        return linkController
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released before the reference is dropped, so the controller is not left without a
        // release call.
        disposeLinkController()
        linkController = null
        pendingAction = null
        paymentProvider = null
    }

    private fun handleActionForm(form: ActionForm, callback: PaymentCallback) {
        val task: () -> Unit = {
            val link = getLinkController()
            if (link == null) {
                // With no controller, the callback still gets a result built from the form data.
                callback.onResult(ActionFormHandler.buildResult(actionFormData(form)))
            } else {
                link.handle(form, callback)
            }
        }

        // Run now if at least started, otherwise defer until onResume
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            // Started or resumed: the form is handled immediately on the caller's thread.
            task.invoke()
        } else {
            pendingAction = task
        }
    }

    override fun onResume() {
        super.onResume()
        // Copied and cleared before running, so the task runs once even if it queues another form.
        val action = pendingAction
        pendingAction = null
        action?.invoke()
    }

    companion object {
        fun sendActionForm(activity: FragmentActivity, actionForm: ActionForm, callback: PaymentCallback) {
            // Uses the same tag that openLink submits the fragment under.
            val link = activity.supportFragmentManager.findFragmentByTag(PaymentLink::class.java.name)
            if (link !is PaymentLink) {
                callback.onResult(ActionFormHandler.buildResult(actionFormData(actionForm)))
            } else {
                link.handleActionForm(actionForm, callback)
            }
        }

        fun cancelLink(activity: FragmentActivity?) {
            if (activity == null) return
            // Failures are swallowed; cancel runs only when the fragment still holds a controller.
            runCatching {
                val fragmentManager = activity.supportFragmentManager
                val fragment = fragmentManager.findFragmentByTag(PaymentLink::class.java.name)
                if (fragment != null && fragment is PaymentLink) {
                    fragment.getLinkController()?.cancel()
                }
            }
        }

        fun removeLink(activity: FragmentActivity?) {
            if (activity == null) return
            // Any exception from the lookup or the transaction is discarded.
            runCatching {
                val fragmentManager = activity.supportFragmentManager
                val fragment = fragmentManager.findFragmentByTag(PaymentLink::class.java.name)
                if (fragment != null) {
                    val ft = fragmentManager.beginTransaction()
                    ft.q(fragment)
                    ft.k()
                }
            }
        }

        fun openLink(
            activity: FragmentActivity,
            channel: String,
            provider: PaymentPageHost,
            onReady: (Boolean) -> Unit
        ) {
            val fragmentManager = activity.supportFragmentManager
            // Any failure inside this block reports false through onReady. On success, onReady
            // waits for the fragment result from onCreate.
            val result = runCatching {
                // Registered before the fragment is submitted, so its onCreate result is not
                // missed. Registering the same key again replaces the previous listener.
                fragmentManager.setFragmentResultListener(
                    "fragment_result",
                    activity
                ) { _, data -> onReady.invoke(data.getBoolean("fragment_result_init", false)) }

                // Release the controller of a link that is being replaced
                val fragment = fragmentManager.findFragmentByTag(PaymentLink::class.java.name)
                if (fragment != null && fragment is PaymentLink) {
                    // The old fragment's controller is released here, before the new fragment is
                    // submitted.
                    fragment.disposeLinkController()
                }

                val linkFragment = PaymentLink()
                linkFragment.arguments = bundleOf("call_back_channel" to channel)
                // The provider is kept only on the instance, not in the arguments bundle.
                linkFragment.paymentProvider = provider

                val ft = fragmentManager.beginTransaction()
                ft.s(android.R.id.content, linkFragment, PaymentLink::class.java.name)
                ft.k()
            }

            if (result.isFailure) {
                onReady.invoke(false)
            }
        }
    }
}
