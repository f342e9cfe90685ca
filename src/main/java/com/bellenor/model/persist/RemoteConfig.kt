/*
 * Forwards two video upload limits from the SDK RemoteConfig, read on every access rather than
 * copied.
 */
package com.bellenor.model.persist

import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.sdk.domain.config.RemoteConfig as SdkRemoteConfig

@StabilityInferred(parameters = 1)
object RemoteConfig {
    val maxVideoUploadSize: Long
        get() = SdkRemoteConfig.maxVideoUploadSize

    val maxVideoUploadSeconds: Int
        get() = SdkRemoteConfig.maxVideoUploadSeconds
}
