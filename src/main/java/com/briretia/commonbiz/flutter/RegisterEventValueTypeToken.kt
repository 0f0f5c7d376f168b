/*
 * Gson type token that resolves to plain Any, for values of unknown shape.
 */
package com.briretia.commonbiz.flutter

import com.google.gson.reflect.TypeToken

internal class RegisterEventValueTypeToken : TypeToken<Any>()
