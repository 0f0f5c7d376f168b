/*
 * Validation rule that ignores its argument and always yields an empty string.
 */
package com.briretia.core.bridge

internal object BaseRuleDefaultValidateRule : (String?) -> String {
    override fun invoke(value: String?): String = ""
}
