/*
 * Returns the repository's readiness flag unchanged; the repository is fetched from the SDK's Koin
 * container when execute first reads it.
 */
package com.bellenor.usecase.usertodo

import com.bellenor.repository.usertodo.GroupTodoRepository
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class CheckGroupTodoReadyUseCase : ActionUseCase<Boolean>() {
	private val repository: GroupTodoRepository by SdkKoin.inject()
	
	override suspend fun execute(): Boolean =
		repository.isReady()
}
