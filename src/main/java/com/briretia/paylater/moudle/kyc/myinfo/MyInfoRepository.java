/*
 * loadMyInfoData emits API responses carrying an authorize result for a redirect URL;
 * loadMyInfoStatus emits data responses for a state string.
 */
package com.briretia.paylater.moudle.kyc.myinfo;

import kotlinx.coroutines.flow.Flow;

import com.briretia.commonbiz.network.MyInfoAuthorizeResp;
import com.briretia.commonbiz.network.MyInfoDataResp;
import com.briretia.core.network.data.ApiResponse;

public interface MyInfoRepository {

    public Flow<ApiResponse<MyInfoAuthorizeResp>> loadMyInfoData(String redirectUrl);

    public Flow<ApiResponse<MyInfoDataResp>> loadMyInfoStatus(String state);
}
