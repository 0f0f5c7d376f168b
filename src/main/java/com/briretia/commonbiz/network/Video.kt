/*
 * Describes one playable stream: its URL, size in pixels and text metadata.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

/**
 * Only timeCost and lastPauseTime are var and default to 0; changing them also changes equals and
 * hashCode.
 */
data class Video(
    val playURL: String,
    val width: Int,
    val height: Int,
    val duration: String,
    val fps: String,
    val format: String,
    val definition: String,
    val bitrate: String,
    var timeCost: Long = 0L,
    var lastPauseTime: Long = 0L
) : Serializable
