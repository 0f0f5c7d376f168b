/*
 * Keeps per-host launcher objects and routes work to them by id. A LauncherBox builds its instance
 * once, from the creator, using the host's link id and lifecycle owner; the registry helpers store
 * boxes under soft references. checkLifecycleLauncher fails with a Failure when the box or its
 * instance is missing or the owner is below STARTED. Otherwise, on the owner's lifecycleScope, it
 * stores the caller's callback on the box, runs the action with the instance and records the time
 * of use.
 */
package com.briretia.payment.channel.module

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.briretia.payment.channel.PaymentChannel
import com.briretia.payment.channel.exception.PaymentInitSdkException
import com.briretia.payment.channel.exception.PaymentLifecycleStateException
import java.lang.ref.SoftReference
import kotlinx.coroutines.launch
import payment.config.PaymentHost
import payment.request.PaymentResult

class LauncherBox(
    private val host: PaymentHost,
    val id: String = host.getLinkId(),
    val lifecycleOwner: LifecycleOwner = host.getLifecycleOwner(),
    creator: (String, LifecycleOwner) -> Any?
) {

    /**
     * Built once, during construction. A creator that returns null makes every
     * checkLifecycleLauncher call for this box fail as not initialised.
     */
    val instance = creator(id, lifecycleOwner)
    private val createdAt = System.currentTimeMillis()
    private var lastUsedAt = createdAt

    /**
     * Overwritten on each checkLifecycleLauncher run, so only the latest caller receives results
     * routed through this box.
     */
    var callback: ((PaymentResult) -> Unit)? = null
        set(value) {
            field = value
        }

    fun touch() {
        lastUsedAt = System.currentTimeMillis()
    }

    companion object {
        fun newRegistry(): MutableMap<String, SoftReference<LauncherBox>> =
            mutableMapOf()
    }
}

fun checkLifecycleLauncher(
    launchers: MutableMap<String, SoftReference<LauncherBox>>,
    id: String,
    channel: PaymentChannel,
    callback: (PaymentResult) -> Unit,
    runnable: (Any) -> Unit
) {
    val box = getLauncherBox(launchers, id)
    val lifecycle = box?.lifecycleOwner
    // A box whose soft reference has been cleared also lands here, as a missing box.
    if (box == null || lifecycle == null || box.instance == null) {
        callback(
            PaymentResult.Failure(
                channel,
                PaymentInitSdkException("${channel.channel} is not init on owner [ID]")
            )
        )
        return
    }

    val state = lifecycle.lifecycle.currentState
    // For example, an owner still in CREATED, before onStart, fails here with "CREATED" in the
    // message.
    if (!state.isAtLeast(Lifecycle.State.STARTED)) {
        callback(
            PaymentResult.Failure(
                channel,
                PaymentLifecycleStateException("${channel.channel} run on lifecycle state[${state.name}], must be at least STARTED")
            )
        )
        return
    }
    // The coroutine is tied to the owner and is cancelled when the owner is destroyed. The
    // callback is set before the runnable, so any result routed back during it already finds the
    // new callback.
    lifecycle.lifecycleScope.launch {
        box.callback = callback
        runnable(box.instance)
        box.touch()
    }
}

/**
 * Returns null both for an unknown id and for a box already reclaimed by the garbage collector.
 */
fun getLauncherBox(
    launchers: MutableMap<String, SoftReference<LauncherBox>>,
    id: String
) = launchers[id]?.get()

fun removeLauncherBox(launchers: MutableMap<String, SoftReference<LauncherBox>>, id: String) {
    synchronized(launchers) {
        launchers.remove(id)
    }
}

fun putLauncherBox(
    launchers: MutableMap<String, SoftReference<LauncherBox>>,
    box: LauncherBox
) {
    // Replaces any box already stored under the same id.
    launchers[box.id] = SoftReference(box)
}
