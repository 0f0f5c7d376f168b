package com.briretia.commonbiz.network

import java.io.Serializable

/**
 *
 * @ClassName: PasswordStages

 */
data class PasswordStages(val stages: List<String>) : Serializable
