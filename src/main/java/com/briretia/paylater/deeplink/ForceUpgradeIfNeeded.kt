/*
 * Opens the store listing from the top activity; only when forceUpgrade is true does it then
 * finish that activity's task affinity and exit the process with status 0.
 */
package com.briretia.paylater.deeplink

import com.briretia.paylater.utils.CommonUiUtils
import com.blankj.utilcode.util.ActivityUtils
import kotlin.system.exitProcess

internal suspend fun forceUpgradeIfNeeded(forceUpgrade: Boolean) {
    CommonUiUtils.openStoreListing(ActivityUtils.getTopActivity())
    if (forceUpgrade) {
        try {
            ActivityUtils.getTopActivity()?.finishAffinity()
            exitProcess(0)
        } catch (throwable: Throwable) {
            // ignore
        }
    }
}
