/*
 * Holds the settings for one offline resource type. Its public fields can be changed after
 * construction, and extractedPath and zipPath start empty.
 */
package com.briretia.paylater.weboffline

class OfflineConfig(
    var offlineType: String,
    var directoryName: String,
    private var unZipWorkTag: String,
    var completeTag: String,
) {
    var extractedPath: String = ""
    var zipPath: String = ""
    private var reserved1: String = ""
    private var reserved2: String = ""
    private var reserved3: String = ""
    private var reserved4: String = ""
    private var reserved5: String = ""
    private var reserved6: String = ""
}
