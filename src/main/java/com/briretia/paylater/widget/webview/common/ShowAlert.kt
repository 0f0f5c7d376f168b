/*
 * Builds a ConfirmPopup on the bridge's activity from a JSON alert description sent by the web
 * page. The payload is parsed into JSAlertData, and its title and content fill the popup. Each
 * action then sets the confirm button ("highlight"), the cancel button ("normal") or outside-tap
 * dismissal ("clickBlankArea"), and the chosen action is returned through
 * bridge.handleAlertAction. Payloads that are not a JSONObject are only logged, and any exception
 * is swallowed.
 */
package com.briretia.paylater.widget.webview.common

import com.briretia.commonbiz.network.JSAlertData
import com.briretia.core.view.ConfirmPopup
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import timber.log.Timber

internal suspend fun showAlert(msg: Any, bridge: JSBridge) {
    try {
        if (msg is JSONObject) {
            val alertData: JSAlertData? = Gson().fromJson(msg.toString(), AlertDataType().type)
            Timber.d("JSBridge--showAlert: $alertData")

            val alertBuilder = ConfirmPopup.Builder(bridge.activity)
                .setTitle(alertData?.title ?: "")
                .setContent(alertData?.content ?: "")
                .setEventName("CustomerSupport")
                .setCancelable(false)
                .setOutsideTouchable(false)
                .setShowClose(false)

            // Either button sets this flag, so the dismiss handler can tell a button press from an
            // outside tap.
            val isClicked = Ref.BooleanRef()
            val actions = alertData?.actions
            if (!actions.isNullOrEmpty()) {
                // Actions are applied in list order, so a later action with the same display type
                // replaces an earlier button's label and handler.
                for (action in actions) {

                    if (action.displayType == "highlight" && !action.title.isNullOrEmpty()) {
                        alertBuilder.setConfirmText(action.title).setOnConfirm {
                            isClicked.element = true
                            bridge.handleAlertAction(action)
                        }
                    }

                    if (action.displayType == "normal" && !action.title.isNullOrEmpty()) {
                        alertBuilder.setCancelText(action.title).setOnCancel {
                            isClicked.element = true
                            bridge.handleAlertAction(action)
                        }
                    }

                    if (!action.actionType.isNullOrEmpty()) {
                        if (action.actionType == "clickBlankArea") {
                            alertBuilder.setCancelable(true)
                            alertBuilder.setOutsideTouchable(true)
                            // a dismiss by tapping outside runs the action only if no button was clicked
                            alertBuilder.setOnDismiss {
                                if (!isClicked.element) {
                                    bridge.handleAlertAction(action)
                                }
                            }
                        } else {
                            // Any other non-empty actionType restores the non-cancelable state and
                            // clears the dismiss handler, undoing a clickBlankArea action earlier
                            // in the list.
                            alertBuilder.setCancelable(false)
                            alertBuilder.setOutsideTouchable(false)
                            alertBuilder.setOnDismiss { }
                        }
                    }
                }
            }

            alertBuilder.showWithDefaults(bridge.activity)

        } else {
            Timber.w("JSBridge share Warning: value is not a JSONObject")
        }
    } catch (e: Throwable) {
        // failures are ignored
    }
}
