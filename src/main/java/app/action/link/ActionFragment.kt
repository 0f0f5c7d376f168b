/*
 * A headless fragment, added to the activity's content view under its class name as tag, owns the
 * PaymentChannelHandler that processes ActionForm submissions for a host activity. showAction
 * registers a result listener, replaces any previous instance and adds a new one carrying the
 * channel and provider; onCreate then builds the handler and sends the value of initDelegate()
 * back to that listener. requestAction finds the tagged fragment and either submits the form at
 * once or holds it until onResume. When no fragment or no handler exists, the callback receives a
 * default result built from the form's resolved channel. cancelAction clears the handler's pending
 * forms, and removeAction takes the fragment out.
 */
package app.action.link

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.briretia.commonbiz.network.ActionForm
import com.briretia.core.analytics.EventHelper
import app.payment.action.PaymentBindingHost
import app.payment.action.PaymentChannelHandler
import app.payment.action.resolveChannel
import payment.config.PaymentHost
import proto.ActionOuterClass
import java.util.UUID

/**
 * Implements PaymentHost so the handler can read this fragment's linkId and use the fragment as
 * its lifecycle owner.
 */
internal class ActionFragment : Fragment(), PaymentHost {

    private var handler: PaymentChannelHandler? = null

    /**
     * Holds at most one deferred submission; a later call made while not started overwrites an
     * earlier one.
     */
    private var pendingAction: (() -> Unit)? = null

    /**
     * A fresh UUID per instance, replaced in onCreate by any id already stored in the arguments.
     */
    private var linkId: String = UUID.randomUUID().toString()

    override fun getLinkId(): String = linkId

    override fun getLifecycleOwner(): LifecycleOwner = this

    /**
     * Only flushes the handler; the reference stays set until onDestroy clears it.
     */
    private fun releaseHandler() {
        handler?.flushPending()
    }

    private fun getHandler(): PaymentChannelHandler? = handler

    private var resultProvider: PaymentBindingHost? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment built without arguments would make requireArguments() throw below.
        if (arguments == null) {
            arguments = bundleOf()
        }
        val haveLinkId = requireArguments().getString("key.link.id")
        // The first creation stores the new id in the arguments, which the fragment saves and
        // restores, so a recreated instance reads the same id back.
        if (haveLinkId.isNullOrBlank()) {
            requireArguments().putString("key.link.id", linkId)
        } else {
            // 只有使用已经传递过的
            linkId = requireArguments().getString("key.link.id")!!
        }

        EventHelper.trackEvent(
            action = ActionOuterClass.Action.ATOME_APP_DEBUG,
            params = mapOf(
                "action" to "link create",
                "linkId" to linkId,
            )
        )
        // A missing channel becomes an empty string.
        val channel = requireArguments().getString("call_back_channel").orEmpty()
        handler = PaymentChannelHandler(this, channel, resultProvider)
        // Sent under "fragment_result"; the listener from showAction reads "fragment_result_init"
        // as a Boolean that defaults to false.
        setFragmentResult("fragment_result", bundleOf("fragment_result_init" to handler!!.initDelegate()))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The handler is flushed before its reference is dropped, and no further submissions reach
        // it afterwards.
        releaseHandler()
        handler = null
        pendingAction = null
        resultProvider = null
        EventHelper.trackEvent(
            action = ActionOuterClass.Action.ATOME_APP_DEBUG,
            params = mapOf(
                "action" to "link destroy",
                "linkId" to linkId,
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // The field is read and cleared before the invoke, so the stored action runs once even if
        // it schedules another.
        val action = pendingAction
        pendingAction = null
        action?.invoke()
    }

    private fun scheduleAction(actionForm: ActionForm, callback: ActionCallback) {
        val action = {
            submitForm(callback, actionForm)
        }
        // STARTED or RESUMED submits now; a state such as CREATED waits for the next onResume.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            action.invoke()
        } else {
            pendingAction = action
        }
    }

    private fun submitForm(callback: ActionCallback, actionForm: ActionForm) {
        val actionHandler = getHandler()
        // The handler is null after onDestroy, so the caller still gets a result, built from the
        // form's channel.
        if (actionHandler == null) {
            callback.handleResult(
                PaymentChannelHandler.buildResult(
                    actionForm.resolveChannel(),
                )
            )
        } else {
            actionHandler.submit(actionForm, callback)
        }
    }

    companion object {

        fun requestAction(activity: FragmentActivity, actionForm: ActionForm, callback: ActionCallback) {
            val fragment = activity.supportFragmentManager.findFragmentByTag(ActionFragment::class.java.name)
            // Also covers a fragment of another type found under the same tag.
            if (fragment == null || fragment !is ActionFragment) {
                callback.handleResult(
                    PaymentChannelHandler.buildResult(
                        actionForm.resolveChannel(),
                    )
                )
            } else {
                fragment.scheduleAction(actionForm, callback)
            }
        }

        fun cancelAction(hostAct: FragmentActivity?) {
            if (hostAct == null) {
                return
            }
            val manager = hostAct.supportFragmentManager ?: return
            // Any exception from the lookup or from clearing is dropped.
            runCatching {
                val attachedFragment = manager.findFragmentByTag(ActionFragment::class.java.name)
                if (attachedFragment is ActionFragment) {
                    attachedFragment.getHandler()?.clearPendingForms()
                }
            }
        }

        fun removeAction(hostAct: FragmentActivity?) {
            if (hostAct == null) {
                return
            }
            val manager = hostAct.supportFragmentManager ?: return
            runCatching {
                val attachedFragment = manager.findFragmentByTag(ActionFragment::class.java.name)
                if (attachedFragment != null) {
                    // commit() only schedules the removal, so the fragment can still be found
                    // until the transaction runs.
                    manager.beginTransaction().remove(attachedFragment).commit()
                }
            }
        }

        fun showAction(
            activity: FragmentActivity,
            channel: String,
            provider: PaymentBindingHost,
            callback: (Boolean) -> Unit,
        ) {
            // Reads the init flag, which is false when the bundle lacks it.
            fun onFragmentResult(callback: (Boolean) -> Unit, s: String, bundle: Bundle) {
                val initSuccess = bundle.getBoolean("fragment_result_init", false)
                callback.invoke(initSuccess)
            }

            val manager = activity.supportFragmentManager
            runCatching {
                // Registered before the add, with the activity as lifecycle owner, so the result
                // sent from the new fragment's onCreate reaches it; a new registration replaces
                // the earlier listener for this key.
                manager.setFragmentResultListener("fragment_result", activity) { s, bundle ->
                    onFragmentResult(callback, s, bundle)
                }
                val attachedFragment = manager.findFragmentByTag(ActionFragment::class.java.name)
                // The old fragment's handler is released, and the fragment itself is removed
                // before the new one is added.
                if (attachedFragment is ActionFragment) {
                    attachedFragment.releaseHandler()
                    manager.beginTransaction().remove(attachedFragment).commit()
                }

                val fragment = ActionFragment()
                // The channel goes through the arguments for onCreate; the provider is set
                // directly on the instance because it is not put in the bundle.
                fragment.arguments = bundleOf("call_back_channel" to channel)
                fragment.resultProvider = provider
                // The fragment defines no onCreateView here and adds no UI; the tag is what the
                // other companion methods look it up by.
                manager.beginTransaction().add(android.R.id.content, fragment, ActionFragment::class.java.name).commit()
            }.onFailure {
                // A failure while registering or committing reports a failed init to the caller.
                callback.invoke(false)
            }
        }
    }
}
