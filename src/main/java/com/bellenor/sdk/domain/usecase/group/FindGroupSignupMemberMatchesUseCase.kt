/*
 * Looks up group members matching a name for a signup code, passing both strings to the group
 * repository and returning its list unchanged.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.GroupSignupMemberMatch
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

internal class FindGroupSignupMemberMatchesUseCase(
    private val signupCode: String,
    private val name: String,
) : ActionUseCase<List<GroupSignupMemberMatch>>() {

    /**
     * Resolved lazily from the SdkKoin container on first access, not when the use case is
     * constructed.
     */
    private val repository: GroupRepository by SdkKoin.inject()

    override suspend fun execute(): List<GroupSignupMemberMatch> {
        return repository.findGroupSignupMemberMatches(signupCode, name)
    }
}
