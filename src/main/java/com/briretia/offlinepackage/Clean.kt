package com.briretia.offlinepackage

import com.briretia.offlinepackage.context.TaskAction

/**
 * 清理指定 offline 包
 */
class Clean(val versions: Map<OffLineMode, String>) :
    OffLineMode("Clean", actions = listOf(TaskAction.ACTION_CLEAN))
