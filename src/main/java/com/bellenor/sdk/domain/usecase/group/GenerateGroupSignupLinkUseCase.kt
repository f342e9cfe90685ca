/*
 * Asks the group repository to generate a signup link for one group and returns the string it
 * produces.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

internal class GenerateGroupSignupLinkUseCase(
    private val groupId: String,
) : ActionUseCase<String>() {

    /**
     * Resolved lazily from SdkKoin on first use.
     */
    private val repository: GroupRepository by SdkKoin.inject()

    override suspend fun execute(): String {
        return repository.generateGroupSignupLink(groupId)
    }
}
