/*
 * Holds a phone number and message body, both non-null; toString quotes each, then appends the
 * base string.
 */
package app.inapp.action

import model.Action
import com.moengage.inapp.model.enums.ActionType

class SmsAction(actionType: ActionType, val phoneNumber: String, val message: String) :
    Action(actionType) {
    override fun toString(): String {
        return "SmsAction(phoneNumber='$phoneNumber', message='$message') ${super.toString()}"
    }
}
