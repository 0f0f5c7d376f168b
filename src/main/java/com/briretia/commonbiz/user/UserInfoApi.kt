/*
 * Retrofit service with two suspending GET calls, one for the user's profile and one for the
 * address. Each result is wrapped in ApiResponse.
 */
package com.briretia.commonbiz.user

import retrofit2.http.GET
import com.briretia.core.network.data.ApiResponse

interface UserInfoApi {
    @GET("api/user/info")
    suspend fun getUserInfo(): ApiResponse<UserInfo>

    @GET("api/user/address")
    suspend fun getUserAddress(): ApiResponse<Address>
}
