/*
 * Carries the checked contract display ids; @Keep stops shrinkers from renaming it.
 */
package com.briretia.commonbiz.network

import androidx.annotation.Keep

@Keep
data class ContractExtraInfo(
    val checkedContractDisplayIds: List<Long>?
)
