/*
 * Holds a flow's data of type T together with serializable navigation state: the page list, a
 * current index starting at -1, and two page stacks.
 */
package com.briretia.flowenginelib

import java.io.Serializable
import java.util.LinkedList

data class FlowDataWrapper<T>(
    var data: T? = null
) : Serializable {
    internal var pageList = listOf<FlowPage>()
    internal var currentPageIndex = -1

    internal var pageStack = LinkedList<FlowPage>()
    internal var fullPageStack = LinkedList<FlowPage>()
}
