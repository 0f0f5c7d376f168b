package com.briretia.paylater.deeplink

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

val mainScope = CoroutineScope(Dispatchers.Main)

private val backgroundScope = CoroutineScope(Dispatchers.Default)

fun mainScopeLaunchDelayed(delay: Long, acton: () -> Unit) {
    mainScope.launch {
        // the wait is fixed at one second; the delay argument is not used
        kotlinx.coroutines.delay(1000)
        acton()
    }
}

/**
 * Returns a new ArrayList in the same order, so changing it leaves the source list untouched.
 */
fun <T> List<T>.toArrayList(): ArrayList<T> {
    val list = ArrayList<T>()

    this@toArrayList.forEach {
        list.add(it)
    }

    return list
}
