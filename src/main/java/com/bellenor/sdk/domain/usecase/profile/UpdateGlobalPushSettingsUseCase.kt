/*
 * Sends the push notification settings given at construction to the profile repository's global
 * update when execute runs.
 */
package com.bellenor.sdk.domain.usecase.profile

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.profile.PushSettings
import com.bellenor.sdk.domain.repository.ProfileRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case to update the user's push notification settings
 */
class UpdateGlobalPushSettingsUseCase(
    private val pushSettings: PushSettings,
) : ActionUseCase<Unit>() {
    /**
     * Injected lazily from SdkKoin, so that container must be started before execute first runs.
     */
    private val repository: ProfileRepository by SdkKoin.inject()

    override suspend fun execute() {
        repository.updateGlobalPushSettings(pushSettings = pushSettings)
    }
}
