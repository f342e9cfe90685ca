/*
 * Creates a group from a NewGroup description and returns the repository's resulting Group.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.NewGroup
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Public, while the other use cases shown are internal; entrance is optional and forwarded as
 * given, null by default.
 */
public class CreateGroupUseCase(
    private val group: NewGroup,
    private val entrance: String? = null,
) : ActionUseCase<Group>() {

    private val groupRepository: GroupRepository by SdkKoin.inject()

    override suspend fun execute(): Group {
        return groupRepository.createGroup(
            group = group,
            entrance = entrance,
        )
    }
}
