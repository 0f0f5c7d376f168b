package com.briretia.commonbiz.network

import java.io.Serializable

/**
 *
 * @ClassName: VerifyFaceResp

 */
data class VerifyFaceResp(val token: String) : Serializable
