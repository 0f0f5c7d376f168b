package com.briretia.offlinepackage

/**
 * 下载单个文件任务
 */
class DownloadFile(val downloadUrl: String, mode: OffLineMode) :
    OffLineMode("DownloadFile", offlinePath = mode.offlinePath, actions = listOf(12))
