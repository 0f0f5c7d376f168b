/*
 * Suggestion holding optional text and hypertext; either value may be null.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class SearchSuggestion(val text: String?, val hypertext: String?) : Serializable
