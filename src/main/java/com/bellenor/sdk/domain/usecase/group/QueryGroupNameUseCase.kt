/*
 * Returns a group's name from the repository; unlike the sibling queries its result type is
 * non-null, so no null case reaches callers.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class QueryGroupNameUseCase(
    private val groupId: String,
) : ActionUseCase<String>() {
    private val groupRepository: GroupRepository by SdkKoin.inject()

    override suspend fun execute(): String = groupRepository.queryGroupName(groupId)
}
