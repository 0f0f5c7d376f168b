package com.garrovo.pgw.sdk.android.proguard

/** A body could not be converted to or from an object. */
class ConversionException(cause: Throwable) : RuntimeException(cause)
