/*
 * Groups optional icon pairs for the home, shop, bills and me tabs.
 */
package com.briretia.paylater.theme

import java.io.Serializable

data class TabsResource(
    val home: TabIcon?,
    val shop: TabIcon?,
    val bills: TabIcon?,
    val me: TabIcon?
) : Serializable
