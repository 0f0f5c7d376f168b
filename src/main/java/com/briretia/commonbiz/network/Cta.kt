/*
 * Serializable call-to-action with type, title, content and buttons, each of which may be null.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class Cta(val type: String?, val title: String?, val content: String?, val buttons: List<Button>?):
    Serializable
