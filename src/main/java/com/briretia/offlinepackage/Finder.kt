package com.briretia.offlinepackage

/**
 * Passes finderArgs through to OffLineMode and registers only action 10.
 */
class Finder(finderArgs: FinderArgs) :
    OffLineMode("finder", actions = listOf(10), finder = finderArgs)
