/*
 * Implements NetworkDataHandler by handing each call to the matching ApiManager method and turning
 * its NetworkResponse into a result. Three calls go through one ApiResponseMapper kept for the
 * handler's lifetime, while sendLog only checks the response type.
 */
package api2

import config2.ConfigRequest
import network.logrequest.PayloadRequest
import mapper.ApiResponseMapper
import network.NetworkSuccess
import report.ReportAddResponse
import app.device.model.DeviceDataRequest
import app.device.model.ReportAddRequest
import state.ConfigApiResult

class NetworkDataHandlerImpl(private val apiManager: ApiManager) : NetworkDataHandler {

    private val responseMapper = ApiResponseMapper()

    override fun reportAdd(reportAddRequest: ReportAddRequest): ReportAddResponse {
        return responseMapper.parseReportAddResponse(apiManager.reportAdd2(reportAddRequest))
    }

    override fun sendLog(logRequest: PayloadRequest): Boolean {
        // Any response other than NetworkSuccess, including the -100 failure ApiManager returns on
        // exceptions, yields false.
        return apiManager.sendLog2(logRequest) is NetworkSuccess
    }

    override fun configApi(configApiRequest: ConfigRequest): ConfigApiResult {
        return responseMapper.parseConfigApiResponse(apiManager.configApi2(configApiRequest))
    }

    override fun deviceAdd(deviceAddRequest: DeviceDataRequest): Boolean {
        return responseMapper.parseDeviceAddResponse(apiManager.deviceAdd2(deviceAddRequest))
    }
}
