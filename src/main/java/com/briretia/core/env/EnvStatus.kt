/*
 * Attestation states: Parse at start and after a reset, Done on success, NotAllow when blocked.
 */
package com.briretia.core.env

enum class EnvStatus {
    Parse, Done, NotAllow
}
