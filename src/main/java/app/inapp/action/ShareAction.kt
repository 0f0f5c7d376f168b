/*
 * Holds a non-null share text; toString quotes it before appending the base Action's string.
 */
package app.inapp.action

import model.Action
import com.moengage.inapp.model.enums.ActionType

class ShareAction(actionType: ActionType, val shareText: String) : Action(actionType) {

    override fun toString(): String {
        return "ShareAction(shareText='$shareText') ${super.toString()}"
    }
}
