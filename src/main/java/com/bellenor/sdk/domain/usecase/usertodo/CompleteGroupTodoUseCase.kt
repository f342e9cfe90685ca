package com.bellenor.sdk.domain.usecase.usertodo

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupTodoRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

internal class CompleteGroupTodoUseCase(
    private val type: CompleteType,
    private val groupId: String?
) :
    ActionUseCase<Unit>() {

    private val repository: GroupTodoRepository by SdkKoin.inject()

    override suspend fun execute() {
        // A null or empty id ends the call early, so no repository setter runs and nothing
        // changes.
        if (groupId.isNullOrEmpty()) {
            return
        }
        // Past the check, groupId is smart-cast to a non-null String, and each enum value maps to
        // exactly one setter.
        when (type) {
            CompleteType.EVENT_CREATED -> {
                repository.setEventCreated(groupId)
            }

            CompleteType.ADMIN_INVITED -> {
                repository.setAdminInvited(groupId)
            }

            CompleteType.MEMBER_INVITED -> {
                repository.setMemberInvited(groupId)
            }

            CompleteType.SUBGROUP_CREATED -> {
                repository.setSubgroupCreated(groupId)
            }
        }
    }

    enum class CompleteType {
        EVENT_CREATED,
        ADMIN_INVITED,
        MEMBER_INVITED,
        SUBGROUP_CREATED
    }
}
