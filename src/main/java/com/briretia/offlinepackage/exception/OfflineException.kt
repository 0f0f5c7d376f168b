package com.briretia.offlinepackage.exception

/**
 * 基础exception
 * */
open class OfflineException(msg:String? = null):Exception(msg)
