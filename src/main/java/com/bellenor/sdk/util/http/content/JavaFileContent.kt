/*
 * Serves a java.io.File as file content; each read of byteReadChannel opens a new channel over the
 * file.
 */
package com.bellenor.sdk.util.http.content

import com.bellenor.sdk.util.file.FileInfo
import io.ktor.util.cio.readChannel
import io.ktor.utils.io.ByteReadChannel
import java.io.File

class JavaFileContent(val file: File, fileInfo: FileInfo) : FileContent(fileInfo) {
    override val byteReadChannel: ByteReadChannel get() = file.readChannel()
}
