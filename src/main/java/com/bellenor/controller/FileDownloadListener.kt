/*
 * Reports download progress as current and total counts, then the file and any error.
 */
package com.bellenor.controller

import com.bellenor.controller.engine.BellenorError
import java.io.File

interface FileDownloadListener {
    fun onProgressUpdate(current: Int, total: Int)

    fun onComplete(file: File, error: BellenorError?)
}
