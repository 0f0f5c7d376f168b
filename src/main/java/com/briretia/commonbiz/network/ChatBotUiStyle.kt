/*
 * Pairs optional toolbar and page configuration into one Serializable style.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class ChatBotUiStyle(
    val toolbarConfig: ToolbarConfig?,
    val pageConfig: PageConfig?
) : Serializable
