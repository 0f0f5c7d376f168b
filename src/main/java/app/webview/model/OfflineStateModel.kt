/*
 * Wraps a weboffline LoadState so it can be passed as one value.
 */
package app.webview.model

import com.briretia.paylater.weboffline.LoadState

data class OfflineStateModel(val state: LoadState)
