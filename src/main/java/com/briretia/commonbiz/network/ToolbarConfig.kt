/*
 * Serializable toolbar settings that nest a TitleConfig with a background color list and a status
 * bar style.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class ToolbarConfig(val titleConfig: TitleConfig?,val backgroundColor: List<String>?, val statusBarStyle: String?): Serializable
