/*
 * Reports upload progress with a total that may be null, then per-file completion with index,
 * source Uri, and uploaded file or error.
 */
package com.bellenor.controller

import android.net.Uri
import com.bellenor.controller.engine.BellenorError
import com.bellenor.model.pojo.UploadedFile

interface FileUploadListener {
    fun onProgressUpdate(uploadId: String?, current: Long, total: Long?)

    fun onComplete(uploadId: String?, index: Int, sourceUri: Uri, uploadedFile: UploadedFile?, error: BellenorError?)
}
