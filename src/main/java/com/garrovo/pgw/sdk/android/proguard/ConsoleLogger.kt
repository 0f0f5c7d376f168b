package com.garrovo.pgw.sdk.android.proguard

import com.garrovo.pgw.sdk.android.helper.LogHelper

/** Writes the HTTP log lines through the SDK's [LogHelper]. */
class ConsoleLogger : LogConfig.LogMessage {
    override fun log(message: String) {
        LogHelper.d("PGWSDK Http", message)
    }
}
