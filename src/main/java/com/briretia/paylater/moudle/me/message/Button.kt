package com.briretia.paylater.moudle.me.message

import j7.c_2
import java.io.Serializable

/**
 * Serializable so it can ride in an Intent extra or Bundle; either field may be null.
 */
data class Button(
    @c_2("text") var text: String? = null,
    @c_2("url") var url: String? = null
) : Serializable
