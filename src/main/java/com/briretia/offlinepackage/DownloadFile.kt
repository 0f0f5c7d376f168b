package com.briretia.offlinepackage

import com.briretia.offlinepackage.context.TaskAction

/**
 * 下载单个文件任务
 */
class DownloadFile(val downloadUrl: String, mode: OffLineMode) :
    OffLineMode("DownloadFile", offlinePath = mode.offlinePath, actions = listOf(TaskAction.ACTION_DOWNLOAD_FILE))
