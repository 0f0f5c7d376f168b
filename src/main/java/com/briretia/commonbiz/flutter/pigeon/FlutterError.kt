/*
 * Throwable carrying an error code, optional message and arbitrary details.
 */
package com.briretia.commonbiz.flutter.pigeon

class FlutterError (
    val code: String,
    override val message: String? = null,
    val details: Any? = null
) : Throwable()
