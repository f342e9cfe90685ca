/*
 * Passes a group ID, subgroup ID and disabled flag, all fixed at construction, to the profile
 * repository's push-settings toggle when executed.
 */
package com.bellenor.sdk.domain.usecase.profile

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.ProfileRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

internal class ToggleGroupPushSettingsUseCase(
    private val groupId: String,
    private val subgroupId: String,
    private val disabled: Boolean,
) : ActionUseCase<Unit>() {
    private val profileRepository: ProfileRepository by SdkKoin.inject()

    /**
     * The two-argument form sends an empty subgroupId to the repository.
     */
    constructor(
        groupId: String,
        disabled: Boolean,
    ) : this(groupId, "", disabled)

    override suspend fun execute() {
        profileRepository.toggleGroupPushSettings(groupId, subgroupId, disabled)
    }
}
