/*
 * Pairs a page to show with an optional license string.
 */
package com.briretia.liveness.vm

data class FragmentComponent(val name: FragmentName, val license: String? = null)
