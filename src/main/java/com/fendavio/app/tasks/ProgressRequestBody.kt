/*
 * Wraps an OkHttp body so that an upload reports its byte count as it goes.
 */
package com.fendavio.app.tasks

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

/**
 * Sends the wrapped body unchanged and tells onProgress, after every chunk written, how many bytes
 * have gone out of contentLength.
 */
class ProgressRequestBody(
    private val delegate: RequestBody,
    private val onProgress: (bytesWritten: Long, contentLength: Long) -> Unit
) : RequestBody() {

    override fun contentType(): MediaType? = delegate.contentType()

    override fun contentLength(): Long = delegate.contentLength()

    override fun writeTo(sink: BufferedSink) {
        // Read once for every callback; OkHttp uses -1 when a body's length is unknown.
        val total = contentLength()
        val counting = object : ForwardingSink(sink as Sink) {
            var written = 0L
            override fun write(source: Buffer, byteCount: Long) {
                // Counted only after the write returns, so a failing write reports nothing.
                super.write(source, byteCount)
                written += byteCount
                onProgress(written, total)
            }
        }
        val buffered = counting.buffer()
        delegate.writeTo(buffered)
        // Flushing pushes bytes still held in the buffer through the counting sink, so the last
        // call reaches the total.
        buffered.flush()
    }
}
