package com.briretia.core.bridge.bean

import androidx.fragment.app.DialogFragment

/** A country's own QR scan guide (AppConfig.getScanGuide): the dialog the scan page shows. */
fun interface ScanGuide {
    fun createDialog(): DialogFragment
}
