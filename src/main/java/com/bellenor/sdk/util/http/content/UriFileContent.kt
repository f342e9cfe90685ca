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
     * Opened at construction, so a null stream throws IllegalArgumentException here rather than
     * at read time.
     */
    private var inputStream: InputStream? = openInputStream()

    private fun openInputStream(): InputStream = context.contentResolver.openInputStream(uri).run {
        requireNotNull(this) { "null input stream: $uri" }
    }

    /**
     * The first access wraps that stream; each later one opens the uri again, so a resent request
     * reads the file from its start.
     */
    override val byteReadChannel: ByteReadChannel
        get() = (inputStream ?: openInputStream()).also { inputStream = null }.toByteReadChannel()
}
