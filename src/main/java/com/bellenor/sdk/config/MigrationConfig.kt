/*
 * Base for migration configs: two optional hooks, each null until assigned.
 */
package com.bellenor.sdk.config

import com.bellenor.sdk.util.AtomicProperty

abstract class MigrationConfig {

    var isRequired: (() -> Boolean)? by AtomicProperty(null)

    var onMigrated: (suspend () -> Unit)? by AtomicProperty(null)
}
