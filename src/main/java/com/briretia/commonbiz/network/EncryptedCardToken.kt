/*
 * Wraps one encrypted card token as a non-null string.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class EncryptedCardToken(val encryptedCardToken: String): Serializable
