/*
 * Holds one serializable credit-application step with its form fields, display texts and optional
 * controls, overriding equality so instances match on their two identifier strings.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class CreditApplicationModule(
    var module: String,
    var moduleId: String,
    var webPage: Int?,
    var attributes: List<String>?,
    var fields: List<ModuleField>,
    var showLandingPage: Boolean?,
    var appProgressBar: Int?,
    var title: String?,
    var subtitle: String?,
    var dataTransparencyMap: Map<String, Any>? = null,
    var pageTitle: String? = null,
    var iqaServiceEnable: Boolean? = null,
    var iqaAutoScanLimitTime: Int? = null,
    var version: Int?,
    var moduleControl: CreditApplicationModuleControl? = null,
    var handler: String? = null
) : Serializable {
    // Identity is defined by module and moduleId only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreditApplicationModule) return false
        // Other properties such as fields, title or version are ignored, so two instances
        // differing only in version compare equal and collapse to one set entry.
        return module == other.module && moduleId == other.moduleId
    }

    override fun hashCode(): Int {
        var result = module.hashCode()
        // Hashes the same two properties that equals compares, so equal instances get equal hash
        // codes.
        result = 31 * result + moduleId.hashCode()
        return result
    }
}
