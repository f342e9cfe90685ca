package com.bellenor.sdk.util.http.content

import android.content.Context
import android.net.Uri
import com.bellenor.sdk.util.file.FileInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toByteReadChannel
import java.io.InputStream

class UriFileContent(
    val context: Context,
    val uri: Uri,
    fileInfo: FileInfo): FileContent(fileInfo) {

    /**
     * Opened once at construction; a null stream throws IllegalArgumentException here rather than
     * at read time.
     */
    private val inputStream: InputStream = context.contentResolver.openInputStream(uri).run {
        requireNotNull(this) { "null input stream: $uri" }
    }

    /**
     * Each access wraps that same stream.
     */
    override val byteReadChannel: ByteReadChannel
        get() = inputStream.toByteReadChannel()
}
