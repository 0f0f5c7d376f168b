/*
 * A serializable holder for one mutable count shown on an updates-number label.
 */
package com.briretia.paylater.moudle.merchant.ui.adapter.provider

import java.io.Serializable

data class UpdatesNumberLabel(
    var number: Int
) : Serializable
