/*
 * Appends the index and a full-width comma to the title's text.
 */
package com.briretia.paylater.widget

fun EventWidgetHelper.observeText(index: Int) {
    getTitleView().text = "${getTitleView().text}$index，"
}
