package home

/**
 * Layout of a grid row: spanCount rows (the grid scrolls horizontally), spacing between them and
 * edgeSpacing around the grid, all in px.
 */
data class GridConfig(val spanCount: Int, val spacing: Int, val edgeSpacing: Int)
