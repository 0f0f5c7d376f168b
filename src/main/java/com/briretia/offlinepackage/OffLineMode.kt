/*
 * Serializable base class for modes that carries a key, paths, action codes and optional finder
 * arguments.
 */
package com.briretia.offlinepackage

import java.io.Serializable

abstract class OffLineMode(
    val key: String,
    val assetsPath: String = "",
    val offlinePath: String = "",
    val actions: List<Int> = listOf(),
    val mappingRelativePath: String? = null,
    internal val finder: FinderArgs? = null,
) : Serializable {

    /**
     * This is the runtime subclass's simple name, so the object None reports "None".
     */
    val name: String
        get() = this::class.java.simpleName
}
