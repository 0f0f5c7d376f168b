/*
 * Wraps a list of nested actions; toString prints that list, then the base Action's string.
 */
package app.inapp.action

import model.Action
import com.moengage.inapp.model.enums.ActionType

class RatingChangeAction(actionType: ActionType, val actions: List<Action>) : Action(actionType) {
    override fun toString(): String {
        return "RatingChangeAction(actions=$actions) ${super.toString()}"
    }
}
