/*
 * Suspending contract that loads one ad zone's configuration, which may be null.
 */
package com.bellenor.ad

internal interface AdConfigLoader {

    suspend fun loadConfig(zone: AdZone): AdZoneConfig?
}
