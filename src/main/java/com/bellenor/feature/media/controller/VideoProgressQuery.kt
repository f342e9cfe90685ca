/*
 * Looks up bundle or upload progress by its id.
 */
package com.bellenor.feature.media.controller

interface VideoProgressQuery {

    fun getBundleProgress(bundleId: String): Float?

    fun getUploadProgress(uploadId: String): Float?
}
