/*
 * Mode whose single task action is ACTION_FETCH_DATA.
 */
package com.briretia.offlinepackage

import com.briretia.offlinepackage.context.TaskAction

object DataFetch :
    OffLineMode("DataFetch", actions = listOf(TaskAction.ACTION_FETCH_DATA))
