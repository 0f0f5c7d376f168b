/*
 * Lists five liveness error codes, including face-missing and multiple-face cases.
 */
package com.teldezo.library_base_liveness

enum class ErrorCode {
    LIVENESS_SDK_UPLOAD_ERROR,
    LIVENESS_ID_INVALID,
    FACEMISSING,
    MULTIPLEFACE,
    UNKNOWN
}
