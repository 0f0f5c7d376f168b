/*
 * Gson type token that keeps the generic type ArrayList of PaymentMethodSupportedSchemes for
 * parsing.
 */
package com.briretia.commonbiz.flutter

import com.briretia.commonbiz.network.PaymentMethodSupportedSchemes
import com.google.gson.reflect.TypeToken

internal class OtcListTypeToken : TypeToken<ArrayList<PaymentMethodSupportedSchemes>>()
