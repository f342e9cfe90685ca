/*
 * Writes false to the repository's active flag; MarkGroupTodoAsActiveUseCase writes true to the
 * same flag, so whichever runs last decides its value.
 */
package com.bellenor.usecase.usertodo

import com.bellenor.repository.usertodo.GroupTodoRepository
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class MarkGroupTodoAsInactiveUseCase : ActionUseCase<Unit>() {
	private val repository: GroupTodoRepository by SdkKoin.inject()
	
	override suspend fun execute() {
		repository.setActiveState(false)
	}
}
