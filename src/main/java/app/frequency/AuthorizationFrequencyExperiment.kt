/*
 * Gives FrequencyConfig a lambda that checks the A/B test branch, so the branch is looked up each
 * time the provider runs, not once at registration.
 */
package app.frequency

import com.briretia.commonbiz.cache.GlobalConfigUtil

class AuthorizationFrequencyExperiment(
    private val globalConfigUtil: GlobalConfigUtil
) {
    fun register() {
        FrequencyConfig.setEnabledProvider { isBranchEnabled() }
    }

    private fun isBranchEnabled(): Boolean {
        return globalConfigUtil.isAbTestBranch(
            "Authorization_popup_frequency_control",
            "Branch A",
            false
        )
    }

}
