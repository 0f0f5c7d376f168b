package com.briretia.offlinepackage

/**
 * 清理指定 offline 包
 */
class Clean(val versions: Map<OffLineMode, String>) :
    OffLineMode("Clean", actions = listOf(11))
