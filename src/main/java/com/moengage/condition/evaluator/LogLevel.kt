/*
 * Severity levels for evaluator logging, from ERROR to VERBOSE.
 */
package com.moengage.condition.evaluator

internal enum class LogLevel {
    ERROR,
    WARN,
    INFO,
    DEBUG,
    VERBOSE
}
