/*
 * Describes a tracking action by DataTrackType, name, nullable value and an attributes map;
 * toString lists all four, then appends the base Action's string.
 */
package app.inapp.action

import model.Action
import com.moengage.inapp.internal.model.enums.DataTrackType
import com.moengage.inapp.model.enums.ActionType

class TrackAction(
    actionType: ActionType,
    val trackType: DataTrackType,
    val value: String?,
    val name: String,
    val attributes: Map<String, Any>
) : Action(actionType) {

    override fun toString(): String {
        return "TrackAction(trackType=$trackType, value=$value, name=$name, attributes=$attributes) ${super.toString()}"
    }
}
