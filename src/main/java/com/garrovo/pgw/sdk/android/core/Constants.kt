/*
 * Collects fixed English message texts, each under its own name, for error and warning reporting.
 * Each is a const val string, so it can be used wherever a constant expression is required. Names
 * starting with MESSAGE_ERROR describe failures, and the two MESSAGE_WARNING names cover an
 * already initialized SDK and a failed client ID generation.
 */
package com.garrovo.pgw.sdk.android.core

object Constants {
    const val MESSAGE_ERROR_CALLBACK_UNIMPLEMENTED = "Callback unimplemented. Please implement callback."
    const val MESSAGE_ERROR_EMPTY_RESPONSE = "Failed to retrieve response from server."
    const val MESSAGE_ERROR_INVALID_CONTEXT_OR_KEY = "Context cannot be null or empty. Please set the context."
    const val MESSAGE_ERROR_INVALID_PGW_SDK_PARAMS = "PGWSDKParams cannot be null or empty. Please set the mandatory params."
    const val MESSAGE_ERROR_NULL_PGW_SDK_INSTANCE = "PGWSDK on null instance. Please reinitialize PGWSDK."
    const val MESSAGE_ERROR_NULL_REQUEST_OBJECT = "Request object cannot be null. Please set create request object."
    const val MESSAGE_ERROR_PARSE_RESPONSE_FAILED = "Failed to parsing response from server."
    const val MESSAGE_WARNING_SDK_INITIALIZED = "PGW SDK already initialized."
    const val MESSAGE_WARNING_FAILED_GENERATE_CLIENT_ID = "Failed to generate client ID."
    const val MESSAGE_ERROR_FAILED_TO_CONNECT_TO_SERVER = "Failed to connect to server."
}
