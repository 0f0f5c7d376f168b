package com.briretia.offlinepackage.exception

import com.briretia.offlinepackage.OffLineMode

/**
 * 补丁数据异常
 * */
class OfflinePatchDataException(val mode: OffLineMode, val exception: Throwable, msg:String?): OfflineException(msg)
