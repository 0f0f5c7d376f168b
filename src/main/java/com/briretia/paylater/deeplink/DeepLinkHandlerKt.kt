/*
 * Provides a main-thread coroutine scope for delayed actions and a helper that copies any List
 * into a new ArrayList.
 */
package com.briretia.paylater.deeplink

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

val mainScope = CoroutineScope(Dispatchers.Main)

private val backgroundScope = CoroutineScope(Dispatchers.Default)

/**
 * Returns immediately; the action runs later on the main thread unless mainScope is cancelled
 * first.
 */
fun mainScopeLaunchDelayed(delay: Long, acton: () -> Unit) {
    mainScope.launch {
        // wait for the given delay before running the action
        kotlinx.coroutines.delay(delay)
        acton()
    }
}

/**
 * Element order is kept, and an empty list gives an empty ArrayList.
 */
fun <T> List<T>.toArrayList(): ArrayList<T> {
    val list = ArrayList<T>()

    this@toArrayList.forEach {
        list.add(it)
    }

    return list
}
