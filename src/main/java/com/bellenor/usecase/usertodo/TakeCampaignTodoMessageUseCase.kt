/*
 * Returns the String from CampaignTodoRepository.takeMessage as is, with the repository resolved
 * lazily from the SDK Koin container the first time execute runs.
 */
package com.bellenor.usecase.usertodo

import com.bellenor.repository.usertodo.CampaignTodoRepository
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class TakeCampaignTodoMessageUseCase : ActionUseCase<String>() {

    private val repository by SdkKoin.inject<CampaignTodoRepository>()

    override suspend fun execute() = repository.takeMessage()
}
