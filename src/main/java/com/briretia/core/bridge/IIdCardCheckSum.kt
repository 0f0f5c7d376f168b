/*
 * Outcomes of an ID card check: format error, valid, or checksum failure.
 */
package com.briretia.core.bridge

interface IIdCardCheckSum {
    enum class RuleType {
        FORMAT_ERROR,
        VALID,
        CHECKSUM_FAILED
    }
}
