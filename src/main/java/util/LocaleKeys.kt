package util

import android.content.res.Configuration

/**
 * The key under which the dynamic resources keep a locale's texts: the configuration's locale tag
 * ("" without a configuration).
 */
object LocaleKeys {

    @JvmStatic
    fun fromConfiguration(configuration: Configuration?): String = configuration?.locale?.toString().orEmpty()
}
