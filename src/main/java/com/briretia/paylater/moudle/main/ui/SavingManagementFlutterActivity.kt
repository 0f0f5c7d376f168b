/*
 * Activity built on HiltSavingManagementActivityBase. It implements the contract browser dialog's
 * dismiss and term-selection callbacks and the Flutter method-channel call handler, so it can be
 * passed wherever either listener type is expected.
 */
package com.briretia.paylater.moudle.main.ui

import com.briretia.paylater.widget.ContractBrowserDialogFragment
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class SavingManagementFlutterActivity : HiltSavingManagementActivityBase(),
    ContractBrowserDialogFragment.DismissListener, MethodChannel.MethodCallHandler {

    override fun onDismissed() {
    }

    override fun onTermSelected(contractType: String?, loading: Boolean) {
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
    }
}
