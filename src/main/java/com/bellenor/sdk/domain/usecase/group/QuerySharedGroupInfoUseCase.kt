/*
 * Runs one repository lookup as a use case, passing the signup code held since construction and
 * returning the shared group info.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.SharedGroupInfo
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Fetches read-only group information for a shared signup code.
 */
class QuerySharedGroupInfoUseCase(
    private val signupCode: String,
) : ActionUseCase<SharedGroupInfo>() {

    /**
     * Resolved from the SDK Koin container on first use, when execute runs.
     */
    private val groupRepository: GroupRepository by SdkKoin.inject()

    override suspend fun execute(): SharedGroupInfo =
        groupRepository.querySharedGroupInfo(signupCode)
}
