/*
 * Stores a group id as the initial group, the value CheckGroupHasTodoUseCase later compares ids
 * against.
 */
package com.bellenor.usecase.usertodo

import com.bellenor.repository.usertodo.GroupTodoRepository
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class SetInitialGroupTodoUseCase(
	private val groupId: String?,
) : ActionUseCase<Unit>() {
	private val repository: GroupTodoRepository by SdkKoin.inject()
	
	override suspend fun execute() {
		// Null goes straight through, unlike CompleteGroupTodoUseCase, which skips null or empty
		// ids.
		repository.setInitialGroup(groupId)
	}
}
