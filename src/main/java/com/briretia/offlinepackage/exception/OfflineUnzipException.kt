/*
 * A message-only OfflineException subtype, so callers can catch this case on its own.
 */
package com.briretia.offlinepackage.exception

class OfflineUnzipException(msg: String) : OfflineException(msg)
