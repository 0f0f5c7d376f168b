/*
 * Wraps the liveness API requests as cold flows. Each function returns a Flow that makes its one
 * ApiService call only when collected and then emits the response once. Collecting the same flow
 * again repeats the request, and request failures reach the collector as exceptions.
 */
package com.briretia.paylater.moudle.kyc.liveness

import app.network2.ApiFactory
import com.briretia.commonbiz.network.ApiService
import com.briretia.commonbiz.network.IvsLicenseReq
import com.briretia.commonbiz.network.LivenessDataUploadReq
import com.briretia.commonbiz.network.VerifyFaceReq
import kotlinx.coroutines.flow.flow

class LivenessRepo(private val apiFactory: ApiFactory) {

    /**
     * The service is looked up from the factory on every access instead of being cached.
     */
    private val api: ApiService
        get() = apiFactory.getService(ApiService::class.java)

    fun fetchIvsLivenessLicense(ivsLicenseReq: IvsLicenseReq) = flow {
        val response = api.submitIvsLicense(ivsLicenseReq)
        emit(response)
    }

    fun fetchLivenessLicense() = flow {
        val response = api.getLivenessLicence()
        emit(response)
    }

    fun verifyFaceRecognitionForIVS(verifyFaceReq: VerifyFaceReq) = flow {
        emit(api.verifyFaceRecognition(verifyFaceReq))
    }

    fun uploadLivenessData(livenessDataUploadReq: LivenessDataUploadReq) = flow {
        emit(api.uploadLivenessData(livenessDataUploadReq))
    }
}
