/*
 * Serializable snapshot of request progress: granted, denied, actually requested and state-changed
 * lists, plus a per-permission flag map.
 */
package com.briretia.commonbiz.permission.request

import java.io.Serializable

internal class SaveInstance(
    val mGranted: ArrayList<String>,
    val mDenied: ArrayList<String>,
    val realRequest: ArrayList<String>,
    val deniedStateChanged: ArrayList<String>,
    val permRequestState: HashMap<String, Boolean>
) : Serializable
