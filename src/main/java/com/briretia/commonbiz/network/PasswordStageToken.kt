package com.briretia.commonbiz.network

import java.io.Serializable

/**
 *
 * @ClassName: PasswordStageToken

 */
data class PasswordStageToken(val stageToken: String) : Serializable
