/*
 * Holds an id together with the URL to upload to.
 */
package com.bellenor.sdk.domain.model.upload

data class UploadLink(val id: String, val uploadUrl: String)
