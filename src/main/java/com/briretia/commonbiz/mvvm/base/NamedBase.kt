package com.briretia.commonbiz.mvvm.base

/**
 * Each subclass fixes its key when constructed.
 */
abstract class NamedBase(val key: String)
