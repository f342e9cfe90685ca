/*
 * Returns the GroupTodo held by the repository as it is; a null result is passed through, so
 * callers must handle null.
 */
package com.bellenor.usecase.usertodo

import com.bellenor.model.pojo.GroupTodo
import com.bellenor.repository.usertodo.GroupTodoRepository
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class RetrieveGroupTodoUseCase : ActionUseCase<GroupTodo?>() {
	private val repository: GroupTodoRepository by SdkKoin.inject()
	
	override suspend fun execute(): GroupTodo? =
		repository.retrieve()
}
