package com.bellenor.usecase.usertodo

import com.bellenor.repository.usertodo.GroupTodoRepository
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class CheckGroupHasTodoUseCase(
	private val groupId: String,
) : ActionUseCase<Boolean>() {
	private val repository: GroupTodoRepository by SdkKoin.inject()
	
	/**
	 * Plain string equality, so an id that differs only in case or whitespace gives false.
	 */
	override suspend fun execute(): Boolean =
		groupId == repository.getInitialGroup()
}
