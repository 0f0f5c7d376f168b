package scan

/**
 * The card-scan page's state as the country config gives it: which side of the card is scanned
 * and whether the guide shows first.
 */
data class ScanCardConfigData(
    val isFront: Boolean,
    val showGuide: Boolean
)
