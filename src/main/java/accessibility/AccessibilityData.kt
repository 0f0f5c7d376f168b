/*
 * Holds an optional content description; null means none is set.
 */
package accessibility

data class AccessibilityData(val contentDescription: String?)
