/*
 * Lets an object expose the DeepLinkHandler it owns to callers.
 */
package com.briretia.paylater.deeplink

interface DeepLinkHandlerHolder {
    fun getDeepLinkHandler(): DeepLinkHandler
}
