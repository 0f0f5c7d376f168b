/*
 * Holds the serializable page title and optional tip text for an add-card page.
 */
package com.briretia.paylater.moudle.paymentMethod.data

import java.io.Serializable

data class AddCardTip(val pageTitle: String, val tipTitle: String? = null, val tipContent: String? = null) :
    Serializable
