/*
 * Copies a TransferFileToDiskRequest's fields one to one into a ChunkRequest for
 * ChunkFileAssembler.
 */
package com.briretia.paylater.widget.webview.common

fun TransferFileToDiskRequest.toChunkRequest() = ChunkRequest(
    uuid = uuid,
    status = status,
    chunkData = this.chunkData,
    fileName = fileName,
    mimeType = mimeType,
    hash = hash,
)
