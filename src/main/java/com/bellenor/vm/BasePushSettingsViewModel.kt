/*
 * Reduces a main group and its subgroups to one push status, using per-group settings keyed by
 * group id; subclasses share this logic.
 */
package com.bellenor.vm

import androidx.lifecycle.ViewModel
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.domain.model.profile.PushSettings

abstract class BasePushSettingsViewModel : ViewModel() {

    fun calculateStatus(summary: MainGroupSummary, groupSettings: Map<String, PushSettings>): PushSettingsGroupStatus {
        val mainGroup = summary.group
        val subgroups = summary.subgroups
        val mainSettings = groupSettings[mainGroup.id]
        val isMainMuted = mainSettings?.isPushesDisabled ?: false
        // Subgroups with no entry are dropped, so main muted, subgroup A muted and B absent gives
        // [true], which yields MUTED.
        val subPushDisabled = subgroups.mapNotNull { groupSettings[it.id]?.isPushesDisabled }
        // With subgroup settings present, the group counts as muted only if it and every configured subgroup are muted
        if (subgroups.isNotEmpty() && subPushDisabled.isNotEmpty()) {
            if (mainSettings != null) {
                return if (isMainMuted) {
                    if (subPushDisabled.all { it }) {
                        PushSettingsGroupStatus.MUTED
                    } else {
                        PushSettingsGroupStatus.MULTIPLE
                    }
                } else {
                    PushSettingsGroupStatus.MULTIPLE
                }
            }
            // Subgroups have settings but the main group has none, so the state counts as mixed.
            return PushSettingsGroupStatus.MULTIPLE
        } else {
            // No subgroup has settings, so the main group's own entry alone picks MUTED or CUSTOM,
            // and no entry means INHERITED.
            if (mainSettings != null) {
                return if (isMainMuted) {
                    PushSettingsGroupStatus.MUTED
                } else {
                    PushSettingsGroupStatus.CUSTOM
                }
            }
            return PushSettingsGroupStatus.INHERITED
        }
    }
}
