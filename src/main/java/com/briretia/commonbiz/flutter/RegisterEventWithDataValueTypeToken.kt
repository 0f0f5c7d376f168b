/*
 * Gson type token that resolves to Any, for event data of unknown shape.
 */
package com.briretia.commonbiz.flutter

import com.google.gson.reflect.TypeToken

internal class RegisterEventWithDataValueTypeToken : TypeToken<Any>()
