package com.briretia.paylater.deeplink

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An alert that DeepLinkHandler hands to the main screen with the "deepLinkAlert" extra: the main
 * screen shows title in a popup whose confirm button reads buttonText and opens link.
 */
@Parcelize
data class DeepLinkAlert(
    val title: String?,
    val buttonText: String?,
    val link: String?,
) : Parcelable
