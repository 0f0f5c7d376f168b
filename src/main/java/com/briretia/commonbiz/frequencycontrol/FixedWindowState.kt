/*
 * Java-serializable snapshot of a fixed-window counter: anchor, window start, count.
 */
package com.briretia.commonbiz.frequencycontrol

import java.io.Serializable

data class FixedWindowState(val anchorMs: Long, val currentWindowStartMs: Long, val count: Int) : Serializable
