package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Refreshes the group with the given ID through the repository, passing the optional
 * [callBeforeSave] callback along to it.
 */
class RefreshGroupUseCase(
    private val groupId: String,
    private val callBeforeSave: (() -> Unit)? = null,
) : ActionUseCase<Unit>() {

    private val groupRepository: GroupRepository by SdkKoin.inject()

    override suspend fun execute() {
        // callBeforeSave is passed through unchanged; whether and when it runs is up to the
        // repository, and null passes no callback.
        groupRepository.refreshGroup(groupId, callBeforeSave)
    }
}
