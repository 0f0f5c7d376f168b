package com.briretia.commonbiz.frequencycontrol

/**
 * Tells which global limit blocked; each name gives its window length.
 */
enum class FrequencyBlockReason {
    GLOBAL_24H_LIMIT, // 24 h 限制
    GLOBAL_14D_LIMIT, // 14 d 限制
    GLOBAL_90D_LIMIT  // 90 d 限制
}
