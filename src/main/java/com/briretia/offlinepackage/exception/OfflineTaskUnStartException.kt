package com.briretia.offlinepackage.exception

/**
 * 初始化任务未启动
 * */
class OfflineTaskUnStartException(msg:String? = null):OfflineException(msg)
