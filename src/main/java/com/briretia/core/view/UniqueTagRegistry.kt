/*
 * Keeps a process-wide set of tags; addTag refuses a tag already held, and removeTag frees it for
 * reuse.
 */
package com.briretia.core.view

object UniqueTagRegistry {
    private var tags = mutableSetOf<String>()
    fun addTag(tag: String): Boolean {
        return if (tags.contains(tag)) {
            false
        } else {
            tags.add(tag)
            true
        }
    }

    fun removeTag(tag: String) {
        tags.remove(tag)
    }
}
