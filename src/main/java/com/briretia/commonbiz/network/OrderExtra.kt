/*
 * Order options: without arguments the cancel button shows and there is no action form.
 */
package com.briretia.commonbiz.network

import androidx.annotation.Keep

@Keep
data class OrderExtra(
    val cancelButtonDisplay: Boolean = true,
    val actionForm: ActionForm? = null,
)
