/*
 * Two order kinds, offline and online.
 */
package com.briretia.commonbiz.router

enum class OrderType {
    OfflineOrder,
    OnlineOrder
}
