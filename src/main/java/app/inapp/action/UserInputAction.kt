/*
 * Ties a UserInputType and widget id to nested actions; ActionType goes to the Action base, and
 * toString prints the three fields before the base string.
 */
package app.inapp.action

import model.Action
import com.moengage.inapp.internal.model.enums.UserInputType
import com.moengage.inapp.model.enums.ActionType

class UserInputAction(
    actionType: ActionType, val userInputType: UserInputType,
    val widgetId: Int, val actions: List<Action>
) : Action(actionType) {
    override fun toString(): String {
        return "UserInputAction(userInputType=$userInputType, widgetId=$widgetId, actions=$actions) ${super.toString()}"
    }
}
