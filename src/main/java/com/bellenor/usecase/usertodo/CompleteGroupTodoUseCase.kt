package com.bellenor.usecase.usertodo

import com.bellenor.repository.usertodo.GroupTodoRepository
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class CompleteGroupTodoUseCase(
	private val type: CompleteType,
	private val groupId: String?,
) : ActionUseCase<Unit>() {
	private val repository: GroupTodoRepository by SdkKoin.inject()
	
	override suspend fun execute() {
		// A null or empty id is skipped silently, so no setter runs and nothing is recorded.
		groupId?.takeIf(String::isNotEmpty)?.let {
			// The when is the lambda's result expression, so it must cover every CompleteType, and
			// adding a constant fails compilation until a branch is added here.
			when (type) {
				CompleteType.EVENT_CREATED -> repository.setEventCreated(groupId)
				CompleteType.ADMIN_INVITED -> repository.setAdminInvited(groupId)
				CompleteType.MEMBER_INVITED -> repository.setMemberInvited(groupId)
			}
		}
	}
	
	
	enum class CompleteType {
		EVENT_CREATED,
		ADMIN_INVITED,
		MEMBER_INVITED,
	}
}
