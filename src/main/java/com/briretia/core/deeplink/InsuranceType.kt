/*
 * Lists the two insurance kinds, motor and car, in the deep-link package.
 */
package com.briretia.core.deeplink

enum class InsuranceType {
    MOTOR,
    CAR
}
