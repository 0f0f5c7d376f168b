/*
 * Lists four codes for a failed liveness initialization.
 */
package com.teldezo.library_base_liveness

enum class InitErrorCode {
    LICENSE_INVALID,
    UN_SUPPORT_MARKET,
    UN_SUPPORT_DEVICE,
    LIVENESS_INIT_ERROR
}
