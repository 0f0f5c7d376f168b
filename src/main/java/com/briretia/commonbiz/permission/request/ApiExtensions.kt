/*
 * Tracks which permissions were already requested, keeping a string set under "request_list" in a
 * private preferences file. resolveRequest narrows a request to permissions not seen before and
 * records the granted or state-changed ones among them. Writes run in the background, so a read
 * right after may not see them yet.
 */
package com.briretia.commonbiz.permission.request

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

private fun getPermissionPrefs(context: Context): SharedPreferences {
    return context.getSharedPreferences("permission_request_list", Context.MODE_PRIVATE)
}

/**
 * Public accessor that reaches the same preferences file.
 */
fun getPreferences(context: Context) = getPermissionPrefs(context)

// Adds the permissions to the stored set of requested ones, in the background
private fun setRequested(context: Context, listPerm: List<String>) {
    GlobalScope.launch {
        runCatching {
            val sp = getPreferences(context.applicationContext)
            // The stored set is copied before adding, since a set returned by getStringSet must
            // not be modified.
            val requested = sp.getStringSet("request_list", emptySet())?.toMutableSet() ?: mutableSetOf()
            requested.addAll(listPerm)
            sp.edit {
                putStringSet("request_list", requested)
            }
        }
    }
}

fun filterNotRequested(context: Context, perm: List<String>): List<String> {
    val appContext = context.applicationContext
    val requested = getPermissionPrefs(appContext).getStringSet("request_list", emptySet()) ?: emptySet()
    // With nothing recorded yet, the input list itself is returned, not a copy.
    if (requested.isEmpty()) return perm
    return mutableListOf<String>().apply {
        perm.forEach { if (!requested.contains(it)) add(it) }
    }
}

// Returns the permissions not requested before and records those of them that were granted or denied with a changed state
fun resolveRequest(context: Activity, realRequest: List<String>, granted: List<String>, deniedIfChanged: List<String>): List<String> {
    val filterNotRequested = filterNotRequested(context, realRequest)
    val realRequested = mutableSetOf<String>()
    filterNotRequested.forEach {
        // Permissions in neither list, for example ones denied with no state change, stay
        // unrecorded and count as not requested next time.
        when {
            granted.contains(it) -> realRequested.add(it)
            deniedIfChanged.contains(it) -> {
                realRequested.add(it)
            }
            else -> return@forEach
        }
    }
    setRequested(context, realRequested.toList())
    return filterNotRequested
}
