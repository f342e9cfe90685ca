/*
 * Data class pairing an upload id with its URL; @Keep stops shrinkers removing it.
 */
package com.bellenor.controller.results

import androidx.annotation.Keep

@Keep
data class PreUploadResult(val id: String, val uploadUrl: String)
