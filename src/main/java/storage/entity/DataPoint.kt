/*
 * Row model for a timed data point whose toString quotes the details text.
 */
package storage.entity

data class DataPoint(val id: Long, val time: Long, val details: String) {

    override fun toString(): String {
        return "DataPoint(id=$id, time=$time, details='$details')"
    }
}
