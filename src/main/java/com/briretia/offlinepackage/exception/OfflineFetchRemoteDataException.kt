package com.briretia.offlinepackage.exception

/**
 * 拉取数据异常
 * */
class OfflineFetchRemoteDataException(msg:String? = null):OfflineException(msg)
