/*
 * Reports progress as a nullable Float, looked up by bundle id or upload id.
 */
package com.bellenor.sdk.domain.query

interface VideoProgressQuerier {
    fun getBundleProgress(bundleId: String): Float?
    fun getUploadProgress(uploadId: String): Float?
}
