/*
 * Applies one OptionalSettings value, captured at construction, through the profile repository
 * when the action runs.
 */
package com.bellenor.sdk.domain.usecase.profile

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.profile.OptionalSettings
import com.bellenor.sdk.domain.repository.ProfileRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class UpdateOptionalSettingsUseCase(
    private val optionalSettings: OptionalSettings,
) : ActionUseCase<Unit>() {

    private val repository by SdkKoin.inject<ProfileRepository>()

    /**
     * Passes the settings on unchanged with no validation or error handling here, so a failure
     * from the repository propagates out of execute.
     */
    override suspend fun execute() {
        repository.updateOptionalSettings(optionalSettings)
    }
}
