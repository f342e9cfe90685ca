package com.bellenor.feature.media.model.entities

import android.net.Uri
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.File

/**
 * This table represents a video compress request and its result.
 */
@Entity
data class VideoCompress(
    @PrimaryKey
    val id: String, // Calculated from videoUri, see id() functions
    val videoUri: String, // Uri of selected or recorded video
    val videoDateModified: Long, // The last modification date of original video
    var timestamp: Long = System.currentTimeMillis(), // The timestamp that this compress request is initialized
    var compressedFilePath: String? = null, // Compress result file path, could be null if compression is not finished
    var failed: Boolean = false
) {

    /**
     * Null until a compressed path is stored; builds a new File on every read.
     */
    val compressedFile: File? get() = compressedFilePath?.run { File(this) }

    companion object {
        /**
         * Generate a compress request id from video uri
         */
        fun id(uri: Uri): String {
            // Both overloads yield the same id for the same URI text.
            return id(uri.toString())
        }

        /**
         * Generate a compress request id from video uri
         */
        fun id(uri: String): String {
            return uri.reversed()
        }
    }
}
