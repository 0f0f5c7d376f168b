/*
 * Carries the outcome of confirming an order: a nullable order, a message and optional extra data.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

class ConfirmOrderResult(val order: Order?, val msg: String?, val extra : Any? = null):Serializable
