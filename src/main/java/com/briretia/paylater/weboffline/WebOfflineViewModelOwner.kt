/*
 * Lets implementers expose a WebOfflineViewModel through a common property.
 */
package com.briretia.paylater.weboffline

interface WebOfflineViewModelOwner {
    val viewModel: WebOfflineViewModel
}
