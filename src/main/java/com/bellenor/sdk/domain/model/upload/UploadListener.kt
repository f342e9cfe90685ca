package com.bellenor.sdk.domain.model.upload

/** Told the download URL of a finished upload, or why it failed. */
interface UploadListener {
    fun onSuccess(downloadUrl: String)

    fun onFailure(error: Throwable)
}
