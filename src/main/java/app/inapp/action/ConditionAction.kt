/*
 * Carries a list of Condition entries tied to one widget id; toString appends the base Action's
 * text.
 */
package app.inapp.action

import model.Action
import com.moengage.inapp.model.enums.ActionType

class ConditionAction(actionType: ActionType, val conditions: List<Condition>, val widgetId: Int) :
    Action(actionType) {
    override fun toString(): String {
        return "ConditionAction(conditions=$conditions, widgetId=$widgetId) ${super.toString()}"
    }
}
