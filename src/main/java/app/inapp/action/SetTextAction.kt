/*
 * Targets a widget id with a content string that starts null and, unlike the other fields, can be
 * changed after construction.
 */
package app.inapp.action

import model.Action
import com.moengage.inapp.model.enums.ActionType

class SetTextAction(actionType: ActionType, val widgetId: Int) : Action(actionType) {
    var content: String? = null
    override fun toString(): String {
        return "SetTextAction(widgetId=$widgetId, content=$content) ${super.toString()}"
    }
}
