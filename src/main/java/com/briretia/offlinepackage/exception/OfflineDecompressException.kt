package com.briretia.offlinepackage.exception

/**
 * 解压失败
 * */
class OfflineDecompressException(msg: String) :OfflineException(msg)
