/*
 * Streams a response body into a temporary file, then renames it onto the destination.
 */
package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.util.file.deleteSilently
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.utils.io.cancel
import io.ktor.utils.io.jvm.javaio.copyTo
import java.io.File

internal suspend fun HttpResponse.saveBodyTo(tempFile: File, destFile: File) {
    val channel = bodyAsChannel()
    try {
        tempFile.outputStream().use { channel.copyTo(it) }
    } catch (t: Throwable) {
        // On a failed copy, stops the body channel and drops the partial file before rethrowing.
        channel.cancel()
        tempFile.deleteSilently()
        throw t
    }

    try {
        // Clears any old destination so the rename can take its place.
        destFile.deleteSilently()
        if (!tempFile.renameTo(destFile)) {
            throw IllegalStateException("Failed to rename $tempFile to $destFile")
        }
    } finally {
        // Also removes the temp copy when the rename fails.
        tempFile.deleteSilently()
    }
}
