/*
 * Serializable pair of a VA number and account name, both nullable.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class NetworkVa(
    val vaNumber: String?,
    val accountName: String?
) : Serializable
