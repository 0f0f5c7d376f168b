package com.briretia.offlinepackage

/**
 * Single shared instance that registers only action 2.
 */
object DataFetch :
    OffLineMode("DataFetch", actions = listOf(2))
