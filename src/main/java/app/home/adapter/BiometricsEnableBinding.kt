package app.home.adapter

/**
 * Colours of one promo banner style: title text, button text and button background.
 */
data class BiometricsEnableBinding(
    val titleColor: Int,
    val buttonTextColor: Int,
    val buttonColor: Int
)
