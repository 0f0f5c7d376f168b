/*
 * Three-way answer to a consent question: not yet asked, granted or denied.
 */
package com.briretia.commonbiz.permission.request

enum class RequireState {
    ENQUIRE, GRANTED, DENIED
}
