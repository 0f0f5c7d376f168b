/*
 * initAll registers the frequency experiment and then installs the popup policy, in that order.
 */
package com.briretia.commonbiz.permission

import app.frequency.AuthorizationFrequencyExperiment
import com.briretia.commonbiz.permissionpopup.PopupPolicyInstaller

class PermissionInitializer(
    private val permissionPolicyInitializer: AuthorizationFrequencyExperiment,
    private val permissionPopupPolicyInitializer: PopupPolicyInstaller
) {
    fun initAll() {
        permissionPolicyInitializer.register()
        permissionPopupPolicyInitializer.install()
    }
}
