/*
 * Sends an app invitation carrying the given text to a set of profile ids within one group,
 * handing everything to the group repository and returning nothing.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

internal class InviteToAppUseCase(
    private val groupId: String,
    private val text: String,
    private val profileIds: Set<String>,
) : ActionUseCase<Unit>() {

    private val repository: GroupRepository by SdkKoin.inject()

    override suspend fun execute() {
        repository.inviteToApp(groupId, text, profileIds)
    }
}
