/*
 * A closed set of keypad keys: number keys carrying a value, plus single space and delete keys.
 */
package app.frames

sealed class KeyboardItem {
    data class Number(val value: Int) : KeyboardItem()
    object Space2 : KeyboardItem()
    object Delete : KeyboardItem()
}
