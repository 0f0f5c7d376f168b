package scan

import com.briretia.core.bridge.bean.QrScanCardConfig

/**
 * Builds the scan guide of one card side from the country config.
 */
fun interface ScanGuideFactory {
    fun create(): QrScanCardConfig
}
