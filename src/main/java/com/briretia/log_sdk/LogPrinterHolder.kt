/*
 * Holds one process-wide ATLogPrinter, built by init from the given collaborators and settings,
 * and forwards single logs, batch uploads and level changes to it. The printer field is volatile
 * and init uses double-checked locking on the ATLogPrinter class, so concurrent first calls build
 * at most one printer. Until a printer exists, log, upload and updateLevel do nothing, because
 * each uses a safe call on the null field.
 */
package com.briretia.log_sdk

/**
 * ATLogPrinter 单例管理
 */
abstract class LogPrinterHolder {

    companion object LogPrinterHelper {

        @Volatile
        private var printer: ATLogPrinter? = null

        fun init(
            storage: LogUploader?,
            uploader: LogSender,
            deviceProvider: LogCache,
            batchSize: Int,
            startOffset:Long,
            throttleInterval:Long,
            defaultLevel: Int,
            timeFormatter: TimeFormatter?
        ) {
            // Once a printer exists, later init calls are ignored whatever arguments they pass.
            if (printer == null) {
                synchronized(ATLogPrinter::class.java) {
                    if (printer == null) {
                        printer = ATLogPrinter.Builder()
                            .setStorage(storage)
                            .setUploader(uploader)
                            .setStartOffset(startOffset)
                            .setBatchSize(batchSize)
                            .setDeviceInfoProvider(deviceProvider)
                            .setLogFlags(defaultLevel)
                            .setThrottleInterval(throttleInterval)
                            .setTimestampFormatter(timeFormatter)
                            .build()
                    }
                }
            }
        }

        fun log(tag: String, message: String, map: Map<String, String>? = null) {
            printer?.print(tag = tag, message = message, deviceInfo = map)
        }

        fun upload(logs: List<Log>, map: Map<String, String>?) {
            printer?.printBatch(logs, map)
        }

        fun updateLevel(level: Int) {
            printer?.setLogFlags(level)
        }

        /** This holder, as callers reach it (LogPrinterHolder.helper.log(...)). */
        val helper: LogPrinterHelper get() = this

        /**
         * Same as updateLevel; sendLogs likewise just calls upload.
         */
        fun applyConfig(level: Int) = updateLevel(level)

        fun sendLogs(logs: List<Log>, map: Map<String, String>?) = upload(logs, map)

    }

}
