package com.bellenor.sdk.domain.model.upload

import android.net.Uri

/**
 * UploadFile is platform-dependent (android): it holds a local android uri.
 */
data class UploadFile(val uri: Uri, val fileName: String? = null)
