package com.briretia.paylater.widget.webview

/**
 * A piece of a shown text that links to a page: [text] is the words as they stand in the text,
 * [url] the page they open.
 */
data class TextLink(val url: String, val text: String)
