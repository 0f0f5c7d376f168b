/*
 * Mutable holder for a page's title, image URL, description and URL. Equality and hashing compare
 * all four fields by value, and clear() resets them to null.
 */
package com.briretia.commonbiz.imgcrawler

class OpenGraphResult(

    var title: String? = null,
    var imageUrl: String? = null,
    var description: String? = null,
    var url: String? = null
    ) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenGraphResult) return false
        if (title != other.title) return false
        if (imageUrl != other.imageUrl) return false
        if (description != other.description) return false
        if (url != other.url) return false

        return true
    }

    /**
     * Folds each field as 31 * previous + hash, with null counted as 0, so equal instances hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OpenGraphResult(title=$title, imageUrl=$imageUrl, description=$description, url=$url)"
    }

    /**
     * After clear(), any two cleared instances compare equal and share hash 0.
     */
    fun clear() {
        title = null
        imageUrl = null
        description = null
        url = null
    }
}
