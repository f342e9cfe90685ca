/*
 * Pairs a file's FileInfo with a byte channel that each subclass supplies for reading the file.
 */
package com.bellenor.sdk.util.http.content

import com.bellenor.sdk.util.file.FileInfo
import io.ktor.utils.io.ByteReadChannel

abstract class FileContent(val fileInfo: FileInfo) {
    abstract val byteReadChannel: ByteReadChannel
}
