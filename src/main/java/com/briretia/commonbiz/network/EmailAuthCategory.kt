/*
 * Describes one email category with its authorization URL, icon URL and display name.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class EmailAuthCategory(
    val emailCategory: String,
    val authUrl: String,
    val iconUrl: String,
    val name: String
): Serializable
