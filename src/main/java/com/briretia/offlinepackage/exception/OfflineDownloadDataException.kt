package com.briretia.offlinepackage.exception

/**
 * 下载数据异常
 * */
class OfflineDownloadDataException(msg:String? = null):OfflineException(msg)
