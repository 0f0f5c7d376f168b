package config

import android.graphics.drawable.Drawable

/**
 * The QR scan page's header (HeaderGroup): title and subtitle show when not empty; a null icon
 * shows the default scan icon.
 */
data class ScanCardConfigData(
    val title: String? = null,
    val subtitle: String? = null,
    val icon: Drawable? = null
)
