/*
 * Holds four optional text values; equality and hashing compare all four, and instances are
 * Java-serializable.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class GoSettingConfig(
    val title: String?,
    val desc: String?,
    val positiveButton: String?,
    val negativeButton: String?
) : Serializable
