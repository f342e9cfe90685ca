/*
 * Returns url extended with targeting for groupActivity and groupType.
 */
package com.bellenor.ad

interface VastTargeter {
    suspend fun addVastTargeting(url: String, groupActivity: String, groupType: String): String
}
