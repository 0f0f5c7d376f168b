/*
 * Java-serializable wrapper around a mutable timestamp list, held by reference, not copied.
 */
package com.briretia.commonbiz.frequencycontrol

import java.io.Serializable

data class SlidingWindowState(val timestamps: MutableList<Long>) : Serializable
