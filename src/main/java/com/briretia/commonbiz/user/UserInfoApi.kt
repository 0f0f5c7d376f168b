package com.briretia.commonbiz.user

import Ze.f_2
import com.briretia.core.network.data.ApiResponse

/**
 * Both calls suspend, so they must run inside a coroutine.
 */
interface UserInfoApi {
    @f_2("api/user/info")
    suspend fun getUserInfo(): ApiResponse<UserInfo>

    @f_2("api/user/address")
    suspend fun getUserAddress(): ApiResponse<Address>
}
