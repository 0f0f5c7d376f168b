/*
 * Pairs a URL with the stage its load has reached, from requested to finished.
 */
package com.briretia.paylater.widget.webview.ui

data class UrlLoadEvent(val url: String, val stage: Stage) {
  enum class Stage {
    REQUESTED,
    STARTED,
    FINISHED
  }
}
