package com.briretia.offlinepackage.request

import java.io.Serializable

/**
 * 远程地址配置项
 * */
data class RemoteMapper(
    val host: String,
    val path:String,
    val fallback:String
):Serializable
