/*
 * Upload size limits: maxSize is read from RemoteConfig on every access, while threshold stays
 * fixed.
 */
package com.bellenor.model.persist

import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.sdk.domain.config.RemoteConfig

@StabilityInferred(parameters = 1)
object FileUploadRestrictions {

    @JvmStatic
    val maxSize: Long get() = RemoteConfig.maxFileUploadSize

    @JvmStatic
    val threshold: Long get() = 10000000L
}
