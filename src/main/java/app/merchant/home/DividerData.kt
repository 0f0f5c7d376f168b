/*
 * Carries a divider's background color and an optional height that overrides the layout's own.
 */
package app.merchant.home

class DividerData(
    val color: Int,
    val height: Int? = null
)
