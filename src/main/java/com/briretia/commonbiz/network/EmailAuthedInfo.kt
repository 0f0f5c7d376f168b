/*
 * One authed email entry, with its status and createTime kept as unparsed strings.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class EmailAuthedInfo(
    val id: String,
    val emailCategory: String,
    val email: String,
    val status: String,
    val createTime: String
): Serializable
