package com.briretia.paylater.datacollect.api

/**
 * appList is the only parameter without a default, so callers relying on defaults pass it by name.
 */
class QueryAppRequire(
    val isActive: Boolean = true,
    val isQuery: Boolean = true,
    val useIntentAction: Boolean = false,
    val isQueryAllAtTarget30: Boolean = false,
    val appList:List<String>
) : DataRequire {
}
