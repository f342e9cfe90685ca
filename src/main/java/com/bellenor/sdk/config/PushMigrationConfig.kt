/*
 * Push-specific migration config that adds two suspend hooks reading token data from the legacy
 * system.
 */
package com.bellenor.sdk.config

import com.bellenor.sdk.domain.model.push.PushToken
import com.bellenor.sdk.domain.model.push.PushType
import com.bellenor.sdk.util.AtomicProperty

/**
 * @property collectTokenMap collect [PushToken] map from legacy system
 */
object PushMigrationConfig : MigrationConfig() {
    /**
     * Both the returned map and any token in it may be null.
     */
    var collectTokenMap: (suspend () -> Map<PushType, PushToken?>?)? by AtomicProperty(null)

    var getPreferredType: (suspend () -> PushType?)? by AtomicProperty(null)
}
