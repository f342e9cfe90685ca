/*
 * Room entity tracking compression of one video, keyed by its trimmed URI string.
 */
package com.bellenor.sdk.data.database.model

import android.net.Uri
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.File

@Entity
data class DbVideoCompress(
    @PrimaryKey val id: String,
    val videoUri: String,
    val videoDateModified: Long,
    @Volatile var timestamp: Long = System.currentTimeMillis(),
    @Volatile var compressedFilePath: String? = null,
    @Volatile var failed: Boolean = false
) {
    /**
     * Null until compressedFilePath is set; builds a new File on every access.
     */
    val compressedFile: File? get() = compressedFilePath?.let { File(it) }

    companion object {
        fun id(uri: Uri) = id(uri.toString())
        /**
         * Both overloads trim only surrounding whitespace, so padded and bare URIs share one key.
         */
        fun id(uri: String) = uri.trim()
    }
}
