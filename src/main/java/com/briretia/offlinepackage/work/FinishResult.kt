/*
 * Holds one finished mode together with its reported version and source.
 */
package com.briretia.offlinepackage.work

import com.briretia.offlinepackage.OffLineMode

data class FinishResult(val mode: OffLineMode, val version: String?, val source: String?)
