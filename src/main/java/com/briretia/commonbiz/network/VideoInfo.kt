/*
 * Wraps an ordered list of Video entries in one Serializable value.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class VideoInfo(
    val playInfoList: List<Video>
) : Serializable
