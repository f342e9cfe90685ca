/*
 * Writes true to the repository's active flag; MarkGroupTodoAsInactiveUseCase writes false to the
 * same flag, so whichever runs last decides its value.
 */
package com.bellenor.usecase.usertodo

import com.bellenor.repository.usertodo.GroupTodoRepository
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class MarkGroupTodoAsActiveUseCase : ActionUseCase<Unit>() {
	private val repository: GroupTodoRepository by SdkKoin.inject()
	
	override suspend fun execute() {
		repository.setActiveState(true)
	}
}
