/*
 * Mode running ACTION_DIST_FOUND, carrying the given FinderArgs.
 */
package com.briretia.offlinepackage

import com.briretia.offlinepackage.context.TaskAction

class Finder(finderArgs: FinderArgs) :
    OffLineMode("finder", actions = listOf(TaskAction.ACTION_DIST_FOUND), finder = finderArgs)
