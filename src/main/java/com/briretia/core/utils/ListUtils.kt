/*
 * Compares two HandleInput lists of equal size pairwise, in order, using equals.
 */
@file:JvmName("ListUtils")

package com.briretia.core.utils

fun List<ImageFileManager.HandleInput>.areListsEqual(
    other: List<ImageFileManager.HandleInput>,
): Boolean {
    if (size != other.size) return false
    return (this zip other).all { (a, b) -> a == b }
}
