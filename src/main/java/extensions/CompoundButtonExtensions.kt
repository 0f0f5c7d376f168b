package extensions

import android.widget.CompoundButton

/**
 * Runs [onChecked] with the new state each time the button's checked state changes.
 */
fun CompoundButton.check(onChecked: (Boolean) -> Unit) {
    setOnCheckedChangeListener { _, isChecked -> onChecked(isChecked) }
}
