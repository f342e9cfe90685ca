/*
 * Attaches to a request a text summary of the files it uploads. The summary is stored as a
 * function under an attribute key, so the text is built only when something reads it. The builder
 * extension reads and writes through the Attributes extension. Both buildBodyLog overloads return
 * early in production builds and leave no summary set.
 */
@file:JvmName("RequestBodyLogKt")

package com.bellenor.sdk.data.network.logging

import com.bellenor.sdk.config.BuildConfig
import com.bellenor.sdk.util.http.content.FileContent
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.util.AttributeKey
import io.ktor.util.Attributes

internal val RequestBodyLog = AttributeKey<() -> String>("RequestBodyLog")

internal var HttpRequestBuilder.bodyLog: (() -> String)?
    get() = attributes.requestBodyLog
    set(value) {
        attributes.requestBodyLog = value
    }

internal var Attributes.requestBodyLog: (() -> String)?
    get() = getOrNull(RequestBodyLog)
    set(value) {
        // Assigning null removes the key instead of storing null, so getOrNull yields null again
        // afterwards.
        if (value == null) {
            remove(RequestBodyLog)
        } else {
            put(RequestBodyLog, value)
        }
    }

internal fun HttpRequestBuilder.buildBodyLog(files: List<FileContent>) {
    if (BuildConfig.isProduction) return

    bodyLog = {
        buildString {
            files.forEachIndexed { index, file ->
                if (index > 0) {
                    append("; ")
                }
                append("file")
                // Numbering is one-based. Two files can give "file1(image/png - 2048): a.png;
                // file2(? - ?): ?" when the second has no details.
                append(index + 1)
                append("(")
                append(file.fileInfo.mimeType ?: "?")
                append(" - ")
                append(file.fileInfo.fileSize?.toString() ?: "?")
                append("): ")
                append(file.fileInfo.fileName ?: "?")
            }
        }
    }
}

internal fun HttpRequestBuilder.buildBodyLog(file: FileContent) {
    if (BuildConfig.isProduction) return

    bodyLog = {
        buildString {
            append(file.fileInfo.fileName ?: "?")
            append(": ")
            append(file.fileInfo.mimeType ?: "?")
            append(" - ")
            append(file.fileInfo.fileSize?.toString() ?: "?")
        }
    }
}
