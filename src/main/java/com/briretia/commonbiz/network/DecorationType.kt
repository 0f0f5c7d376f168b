package com.briretia.commonbiz.network

/**
 * Marks a list item with the section decoration it gets: its [type] tells whether it opens,
 * closes or stands alone in its section, or has no vertical spacing.
 */
data class DecorationType(val type: Int)
