/*
 * Wraps the finance tab list; a null list is distinct from an empty one.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class FinanceTabs(
    val tabs: List<FinanceTab>?
) : Serializable
