package com.bellenor.view.activities

import kotlinx.serialization.Serializable

/**
 * Intended to be passed when starting [CelebrationActivity] and uniquely define celebration shown.
 */
@Serializable
enum class CelebrationType {
    /**
     * Constants travel by name in intents, so renaming one breaks valueOf parsing.
     */
    GROUP,
    BELLENOR_ADHOC,
    BELLENOR_PARTIAL_GROUP,
    BELLENOR_WHOLE_GROUP,
}
