/*
 * Builds an UploadListener from two lambdas that receive onSuccess's download URL and onFailure's
 * error unchanged.
 */
package com.bellenor.sdk.domain.model.upload

/**
 * The lambdas must be crossinline because they are called from inside the anonymous object.
 */
inline fun UploadListener(crossinline success: (String) -> Unit, crossinline failure: (Throwable) -> Unit): UploadListener {
    return object : UploadListener {
        override fun onSuccess(downloadUrl: String) = success(downloadUrl)
        override fun onFailure(error: Throwable) = failure(error)
    }
}
