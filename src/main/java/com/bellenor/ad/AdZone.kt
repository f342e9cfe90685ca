/*
 * Lists the ad zones, each with a production and a sandbox id, and maps an id back to its zone.
 */
package com.bellenor.ad

import com.bellenor.app.AppConfig

enum class AdZone(
    private val productionId: String,
    private val sandboxId: String
) {
    ON_EVENT("627813", "663340"),
    NO_COMMENTS_YET("627812", "663341"),
    RESPONDING_TO_EVENT("627726", "663342"),
    SPLASH_SCREEN("627814", "663343"),
    SPONSORED_EVENTS("627818", "663344"),
    SPONSORED_MESSAGES("627815", "663345"),
    SPONSORED_NOTIFICATIONS("627817", "663346");

    /**
     * For example, SPLASH_SCREEN gives 627814 when AppConfig.PRODUCTION is true and 663343
     * otherwise.
     */
    val id get() = if (AppConfig.PRODUCTION) productionId else sandboxId

    companion object {
        /**
         * Keys are the ids in effect on first use. forID returns null for an unknown id.
         */
        private val idMap by lazy {
            values().associateBy { it.id }
        }

        fun forID(id: String) = idMap[id]
    }
}
