/*
 * Implements CampaignConditions by logging the call and passing the request to CampaignApiManager.
 * The manager already converts any error into a NetworkFailure, so this method gets a response
 * back rather than an exception.
 */
package campaigns.api

import app.network.NetworkResponse
import state.SdkInstance
import app.brilebex.BrileBexRequest

class CampaignRemoteRepository(
    private val apiManager: CampaignApiManager,
    private val sdkInstance: SdkInstance
) : CampaignConditions {

    private val tag = "{CAMPAIGNS_CORE_1.3.0_}RemoteRepositoryImpl"

    /**
     * @see CampaignApiManager.trackClick
     */
    override fun syncBrileBexClick(request: BrileBexRequest): NetworkResponse {
        sdkInstance.logger.log { "$tag syncBrileBexClick(): " }
        return apiManager.trackClick(request)
    }

}
