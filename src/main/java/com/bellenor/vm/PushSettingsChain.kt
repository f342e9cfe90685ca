/*
 * Resolves push settings: own settings win, otherwise the first parent's, else null.
 */
package com.bellenor.vm

import com.bellenor.sdk.domain.model.profile.PushSettings

data class PushSettingsChain(
    val current: PushSettings?,
    val parents: List<PushSettings>
) {
    val effective: PushSettings?
        get() = current ?: parents.firstOrNull()
}
