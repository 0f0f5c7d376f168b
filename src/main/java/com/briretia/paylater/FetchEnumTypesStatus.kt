/*
 * Progress states sent to fetch callbacks: RUNNING, then SUCCESS or FAILED.
 */
package com.briretia.paylater

enum class FetchEnumTypesStatus {
    SUCCESS, RUNNING, FAILED
}
