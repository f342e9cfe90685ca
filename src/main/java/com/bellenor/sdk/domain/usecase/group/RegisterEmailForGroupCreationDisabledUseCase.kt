package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Registers an email address with the repository while group creation is disabled.
 */
class RegisterEmailForGroupCreationDisabledUseCase(
    private val email: String,
) : ActionUseCase<Unit>() {

    private val repository: GroupRepository by SdkKoin.inject()

    override suspend fun execute() {
        // The email is passed as given; nothing here checks its format or trims it.
        repository.registerEmailForGroupCreationDisabled(email)
    }
}
