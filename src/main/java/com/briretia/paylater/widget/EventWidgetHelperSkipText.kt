/*
 * Appends the index and a full-width comma to the description's text.
 */
package com.briretia.paylater.widget

fun EventWidgetHelper.skipText(index: Int) {
    getDescriptionView().text = "${getDescriptionView().text}$index，"
}
