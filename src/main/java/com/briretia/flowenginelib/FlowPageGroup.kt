/*
 * Names a list of sub-pages grouped under a FlowPage.
 */
package com.briretia.flowenginelib

import java.io.Serializable

data class FlowPageGroup(
    val groupName: String,
    val subPages: List<FlowPage>
): Serializable
