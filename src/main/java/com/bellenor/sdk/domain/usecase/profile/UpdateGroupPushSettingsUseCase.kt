/*
 * Updates push notification settings for a group or one of its subgroups by forwarding the three
 * constructor values to the profile repository when execute runs.
 */
package com.bellenor.sdk.domain.usecase.profile

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.profile.PushSettings
import com.bellenor.sdk.domain.repository.ProfileRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case to update the user's push notification settings for a group or subgroup
 */
class UpdateGroupPushSettingsUseCase(
    private val groupId: String,
    private val subgroupId: String,
    private val pushSettings: PushSettings,
) : ActionUseCase<Unit>() {
    /**
     * Group-only form: subgroupId is set to an empty string and passed on unchanged.
     */
    constructor(
        groupId: String,
        pushSettings: PushSettings,
    ) : this(
        groupId = groupId,
        subgroupId = "",
        pushSettings = pushSettings,
    )

    private val repository: ProfileRepository by SdkKoin.inject()

    override suspend fun execute() {
        // Named arguments keep groupId and subgroupId, both Strings, from being swapped unnoticed.
        repository.updateGroupPushSettings(
            groupId = groupId,
            subgroupId = subgroupId,
            pushSettings = pushSettings,
        )
    }
}
