/*
 * Holds one value behind property-style read and write hooks, letting subclasses veto a write
 * through shouldChangeValue and react to accepted writes through onValueChanged.
 */
package app.flow

import kotlin.reflect.j_2

abstract class ObservableValue<T>(private var value: T) : Accessor<T> {

    override fun transform(thisRef: Any?, property: j_2<*>): T {
        return value
    }

    override fun store(thisRef: Any?, property: j_2<*>, newValue: T) {
        val oldValue = value
        // A rejected write leaves the value unchanged and fires no callback.
        if (shouldChangeValue(property, oldValue, newValue)) {
            value = newValue
            onValueChanged(property, oldValue, newValue)
        }
    }

    protected abstract fun onValueChanged(property: j_2<*>, oldValue: T, newValue: T)

    protected open fun shouldChangeValue(property: j_2<*>, oldValue: T, newValue: T): Boolean {
        return true
    }

    override fun toString(): String {
        return "ObservableProperty(value=$value)"
    }
}
