package com.briretia.core.network

import kotlin.jvm.internal.Ref
import okio.BufferedSink

/**
 * 将非空白的文本写入 sink，并累计写入长度
 */
internal class StreamRequestWriter(
    private val streamSize: Ref.LongRef,
    private val sink: BufferedSink
) : (String) -> Unit {

    override fun invoke(data: String) {
        // Whitespace-only chunks are neither written nor counted. Each kept chunk is flushed at
        // once.
        if (data.trim().isNotEmpty()) {
            streamSize.element += data.length
            sink.writeString(data, Charsets.UTF_8)
            sink.flush()
        }
    }
}
