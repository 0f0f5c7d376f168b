package com.briretia.thirdparty.data

import java.io.Serializable

/**
 * config
 */
class ThirdWebConfig(val showCloseDialog: Boolean = false, val webTitle: String) : Serializable
