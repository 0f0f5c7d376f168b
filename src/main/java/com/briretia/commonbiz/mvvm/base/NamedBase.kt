package com.briretia.commonbiz.mvvm.base

/**
 * Subclasses must live in this package and module, and each one fixes its key when constructed.
 */
sealed class NamedBase(val key: String)
