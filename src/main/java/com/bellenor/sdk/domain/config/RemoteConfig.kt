/*
 * Holds upload limits as atomic properties that start at built-in defaults and can be changed only
 * inside the module, so readers see the defaults until an update arrives.
 */
package com.bellenor.sdk.domain.config

import com.bellenor.sdk.util.AtomicProperty

public object RemoteConfig {

    public var maxFileUploadSize: Long by AtomicProperty(100_000_000L)
        internal set

    /**
     * Fixed threshold, 10% of the default [maxFileUploadSize] value.
     */
    public const val FILE_UPLOAD_THRESHOLD: Long = 10_000_000

    public var maxVideoUploadSize: Long by AtomicProperty(1_000_000_000L)
        internal set

    public var maxVideoUploadSeconds: Int by AtomicProperty(600)
        internal set
}
