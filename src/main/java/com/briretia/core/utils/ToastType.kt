package com.briretia.core.utils

import serialization.JsonName

/**
 * Serialized names differ from the constant names: SUC is written as "success" and FAIL as
 * "failed".
 */
enum class ToastType {
    @JsonName("normal")
    NORMAL,

    @JsonName("success")
    SUC,

    @JsonName("failed")
    FAIL,
}
