package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.GroupSignup
import com.bellenor.sdk.domain.model.group.GroupSignupRequest
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case for signing up to a group
 *
 * @param signupCode The signup code provided for the group
 * @param request The signup request
 */
class SignupGroupUseCase(
    private val signupCode: String,
    private val request: GroupSignupRequest,
) : ActionUseCase<GroupSignup>() {
    /**
     * Looked up lazily, on the first execute call.
     */
    private val groupRepository: GroupRepository by SdkKoin.inject()

    /**
     * The signup code and request are passed on unchanged, and no repository error is caught here.
     */
    override suspend fun execute(): GroupSignup = groupRepository.signupGroup(signupCode, request)
}
