package com.briretia.offlinepackage.exception

/**
 * 类未初始化异常
 * */
class OfflineInitializationException(location: String):OfflineException("$location!")
