/*
 * Decides whether one version string is newer than another. It compares the dot-separated parts
 * numerically, left to right, and only looks at any extra trailing parts of the newer string when
 * all shared parts are equal.
 */
package com.briretia.paylater.weboffline

abstract class WebOfflineVersions {
    companion object {
        // Compares dot-separated version numbers, ignoring any "v" characters
        fun isNewerVersion(newVersion: String, oldVersion: String): Boolean {
            // An empty new version is never newer, and any non-empty version counts as newer than
            // an empty old one.
            if (newVersion.isEmpty()) {
                return false
            }
            if (oldVersion.isEmpty()) {
                return true
            }
            val newArray = newVersion.replace("v","").split(".")
            val oldArray = oldVersion.replace("v","").split(".")
            val n = newArray.size.coerceAtMost(oldArray.size)
            for (i in 0 until n) {
                if (newArray[i].toInt() > oldArray[i].toInt()) {
                    return true
                }
                if (newArray[i].toInt() < oldArray[i].toInt()) {
                    return false
                }
            }
            // For example, "1.2.1" vs "1.2" is newer because the extra part is 1, while "1.2.0" vs
            // "1.2" is not.
            return newArray.drop(n).any { it.toInt() > 0 }
        }
    }
}
