/*
 * Runs the liveness check screen's background work. clickNext fetches a license, passes the
 * response through the service and posts either a verification id or an error message.
 * uploadImageSequence sends captured data and turns the request's running, success and error
 * states into the uploading and finished values. Results are posted from the IO dispatcher with
 * postValue, so observers get them on the main thread.
 */
package com.briretia.biometrics.kyc

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briretia.liveness.LivenessServiceImpl
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.commonbiz.network.LivenessDataUploadReq
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.paylater.moudle.kyc.liveness.LivenessRepo
import com.briretia.commonbiz.network.LicenseResult
import com.briretia.core.network.data.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class LivenessViewModel(
    private val livenessRepo: LivenessRepo,
    private val livenessServiceImpl: LivenessServiceImpl
) : BaseViewModel() {
    private val licenseData = MutableLiveData<String>()
    val license: MutableLiveData<String> = licenseData

    private val uploadingData = MutableLiveData<Boolean>()
    val uploading: MutableLiveData<Boolean> = uploadingData

    private val errorData = MutableLiveData<String>()
    val error: MutableLiveData<String> = errorData

    val finished = MutableLiveData<Boolean>()

    fun clickNext() {
        viewModelScope.launch(Dispatchers.IO) {
            val resp = livenessServiceImpl
                .fetchLicence(
                    livenessRepo
                        .fetchLivenessLicense() as Flow<ApiResponse<LicenseResult>>
                )
            // Only the exact code "SUCCESS" counts as success. Any other code posts the message
            // instead, and a null message becomes an empty string.
            if (resp.code == "SUCCESS") {
                // A null data body passes a null license into getVerificationId.
                val license = livenessServiceImpl.getVerificationId(resp.data?.license)
                licenseData.postValue(license)
            } else {
                errorData.postValue(resp.message ?: "")
            }
        }
    }

    fun stopLiveness() {
        livenessServiceImpl.stop()
    }

    fun uploadImageSequence(livenessDataUploadReq: LivenessDataUploadReq) {
        viewModelScope.launch(Dispatchers.IO) {
            // The callbacks only fire because collect() at the end drives the flow.
            livenessRepo.uploadLivenessData(livenessDataUploadReq)
                .asFlowResource()
                .onSuccess {
                    // Uploading goes false on either outcome. Finished tells the result: true
                    // after success, false after an error.
                    uploadingData.postValue(false)
                    finished.postValue(true)
                }
                .onError { _, _, _ ->
                    uploadingData.postValue(false)
                    finished.postValue(false)
                }
                .onRunning {
                    uploadingData.postValue(true)
                }.collect()
        }
    }
}
