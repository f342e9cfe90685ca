package com.bellenor.loader

/**
 * Records which layer supplied the returned data.
 */
enum class DataSource {

    /** The data was found in the [MemoryCache]. */
    MEMORY,

    /** The data was found in the [DiskCache]. */
    DISK,

    /**
     * The data was found by querying the network.
     */
    NETWORK
}
