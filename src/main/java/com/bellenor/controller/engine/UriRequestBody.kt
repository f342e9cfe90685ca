/*
 * A request body that points at a content Uri instead of holding bytes, carrying the type, length
 * and optional progress listener it was given.
 */
package com.bellenor.controller.engine

import android.net.Uri

class UriRequestBody(
    val uri: Uri,
    private val contentType: String?,
    private val length: Long,
    private val progressListener: SizeProgressListener?
) : HttpRequest.RequestBody() {

    override fun contentLength(): Long = length

    override fun contentType(): String? = contentType

    override fun progressListener(): SizeProgressListener? = progressListener
}
