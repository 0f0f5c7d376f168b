/*
 * Gson-mapped, serializable switches for email, push, SMS, WhatsApp and Viber notifications within
 * one category.
 */
package com.briretia.commonbiz.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Keeps the class through code shrinking so Gson reflection can still build it; a null switch
 * differs from false.
 */
@Keep
data class NotificationPreference(
    @SerializedName("category")
    val category: String?,
    @SerializedName("email")
    val email: Boolean?,
    @SerializedName("push")
    val push: Boolean?,
    @SerializedName("sms")
    val sms: Boolean?,
    @SerializedName("whatsapp")
    val whatsapp: Boolean?,
    @SerializedName("viber")
    val viber: Boolean?
) : Serializable
