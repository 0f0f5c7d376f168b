package com.briretia.commonbiz.network

import java.io.Serializable

/**
 *
 * @ClassName: UploadResult

 */
data class UploadResult(val token: String?) : Serializable
