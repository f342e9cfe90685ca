package com.bellenor.ad

/**
 * configure() loads what loadTargeting() needs, so call it first.
 */
interface AdTargeter {
    /**
     * Load the configuration required for loading ad dynamic targeting information.
     */
    suspend fun configure()

    /**
     * Load the ad targeting information.
     */
    suspend fun loadTargeting(): AdTargeting?
}
