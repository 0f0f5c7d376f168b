/*
 * Holds the text to copy and a nullable message; toString prints both, then the base Action's
 * string.
 */
package app.inapp.action

import model.Action
import com.moengage.inapp.model.enums.ActionType

class CopyAction(actionType: ActionType, val message: String?, val textToCopy: String) :
    Action(actionType) {

    override fun toString(): String {
        return "CopyAction(message=$message, textToCopy='$textToCopy') ${super.toString()}"
    }
}
