/*
 * Groups authed emails, offered auth categories and account info; only userEmailAuthList may be
 * null.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class EmailAuthInfo(
    val userEmailAuthList: MutableList<EmailAuthedInfo>?,
    val authUrlList:MutableList<EmailAuthCategory>,
    val accountInfo: EmailAccountInfo
): Serializable
