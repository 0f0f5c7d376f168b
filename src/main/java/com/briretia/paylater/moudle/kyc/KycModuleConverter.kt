/*
 * Converts one credit application module into a single-element list of submit modules, copying
 * module, moduleId, version and handler in that order.
 */
package com.briretia.paylater.moudle.kyc

import com.briretia.commonbiz.network.CreditApplicationModule
import com.briretia.commonbiz.network.SubmitCreditApplicationModule

/**
 * Transfer CreditApplicationModule to SubmitCreditApplicationModule
 */
fun CreditApplicationModule.toSubmitModules(): List<SubmitCreditApplicationModule> {
    return listOf(this).map {
        SubmitCreditApplicationModule(
            it.module,
            it.moduleId,
            it.version,
            it.handler
        )
    }
}
