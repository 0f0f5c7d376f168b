/*
 * Adds no data beyond its ActionType; toString only tags the base Action's string.
 */
package app.inapp.action

import model.Action
import com.moengage.inapp.model.enums.ActionType

class DismissAction(actionType: ActionType) : Action(actionType) {
    override fun toString(): String {
        return "DismissAction() ${super.toString()}"
    }
}
