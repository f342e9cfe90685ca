/*
 * Asks the campaign repository to remove a set of participants from one campaign in a single call,
 * passing the collection as given.
 */
package com.bellenor.sdk.domain.usecase.fundraising

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.CampaignRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Removes the participants [participantIds] from the campaign [campaignId].
 */
class RemoveCampaignParticipantsUseCase(
    private val campaignId: String,
    private val participantIds: Collection<String>,
) : ActionUseCase<Unit>() {

    private val repository: CampaignRepository by SdkKoin.inject()

    override suspend fun execute() {
        // Empty or duplicate ids are forwarded unfiltered; the repository decides how to treat
        // them.
        repository.removeCampaignParticipants(campaignId, participantIds)
    }
}
