/*
 * Pairs a JSON condition attribute with the actions listed for it.
 */
package app.inapp.action

import model.Action
import org.json.JSONObject

data class Condition(val conditionAttribute: JSONObject, val actions: List<Action>)
