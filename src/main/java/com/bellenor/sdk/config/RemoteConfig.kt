package com.bellenor.sdk.config

import com.bellenor.sdk.util.AtomicProperty

/**
 * Synchronous access to remote config props.
 */
object RemoteConfig {

    /**
     * Max file size for upload
     */
    var maxFileUploadSize: Long by AtomicProperty(100_000_000L)
        /**
         * Writable only from inside this module, so outside callers can only read it.
         */
        internal set

    /**
     * Max file size for video upload
     */
    var maxVideoUploadSize: Long by AtomicProperty(1_000_000_000L)
        internal set

    /**
     * Max video length in seconds that can be uploaded
     */
    var maxVideoUploadSeconds: Int by AtomicProperty(600)
        internal set

    /**
     * Upload size threshold in bytes
     */
    const val fileUploadThreshold = 10_000_000L

}
