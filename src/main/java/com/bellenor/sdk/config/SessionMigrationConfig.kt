/*
 * Holds the session-migration lambdas set through SdkConfig's Migration.Session. isRequired and
 * onMigrated come from MigrationConfig, and both collectors stay null until set.
 */
package com.bellenor.sdk.config

import com.bellenor.sdk.domain.model.auth.CoreAuthInfo
import com.bellenor.sdk.domain.model.profile.MyProfile
import com.bellenor.sdk.util.AtomicProperty

internal object SessionMigrationConfig : MigrationConfig() {
    var collectAuthInfoMap by AtomicProperty<(suspend () -> Map<String, CoreAuthInfo>?)?>(null)
    var collectMyProfile by AtomicProperty<(suspend () -> MyProfile?)?>(null)
}
