/*
 * Singleton OffLineMode built from three fixed identifier strings.
 */
package com.briretia.paylater.weboffline

import com.briretia.offlinepackage.OffLineMode

object CopyWrite :
    OffLineMode(
        "config",
        "lan_release",
        "LanResource",
    )
