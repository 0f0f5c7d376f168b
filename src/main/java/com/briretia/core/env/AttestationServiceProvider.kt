/*
 * Declares a single way to obtain a SafetyAttestationService instance.
 */
package com.briretia.core.env

interface AttestationServiceProvider {
    fun getAttestationService(): SafetyAttestationService
}
