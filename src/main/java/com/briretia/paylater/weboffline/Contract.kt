/*
 * Singleton OffLineMode built from three fixed identifier strings.
 */
package com.briretia.paylater.weboffline

import com.briretia.offlinepackage.OffLineMode

object Contract :
    OffLineMode(
        "contract",
        "contract_release",
        "ContractResource",
    )
