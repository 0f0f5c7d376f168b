/*
 * Holds the phone number for a call action; toString appends the base Action's string.
 */
package app.inapp.action

import model.Action
import com.moengage.inapp.model.enums.ActionType

class CallAction(actionType: ActionType, val phoneNumber: String) : Action(actionType) {
    override fun toString(): String {
        return "CallAction(phoneNumber='$phoneNumber') ${super.toString()}"
    }
}
