package com.briretia.core.deeplink

// check if we can handle the deeplink
enum class DeepLinkParseResult {
    // we can handle
    CAN_HANDLE,
    /**
     * Separates an unrecognised link type from other reasons a link cannot be handled.
     */
    CAN_NOT_HANDLE_UNKNOWN_TYPE,
    CAN_NOT_HANDLE,
}
