/*
 * Declares an ad strategy that only reports whether preload mode is on.
 */
package com.bellenor.ad

interface AdStrategy {
    val isPreloadMode: Boolean

}
