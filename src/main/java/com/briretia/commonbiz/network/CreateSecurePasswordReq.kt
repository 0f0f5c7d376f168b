/*
 * Serializable value holding one passcode; equality and hashing compare only that passcode.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class CreateSecurePasswordReq(val passcode: String) : Serializable
