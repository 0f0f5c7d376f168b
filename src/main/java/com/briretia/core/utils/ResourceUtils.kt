package com.briretia.core.utils

/** ResourceUtils is the name part of the app reads resources under: it is ViewUtils. */
typealias ResourceUtils = ViewUtils
