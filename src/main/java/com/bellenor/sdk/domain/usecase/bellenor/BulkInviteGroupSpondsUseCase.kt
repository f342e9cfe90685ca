/*
 * Forwards a list of BulkInviteRequest for one group to BellenorRepository in a single suspending
 * call with no result.
 */
package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.bellenor.BulkInviteRequest
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

internal class BulkInviteGroupSpondsUseCase(
    private val groupId: String,
    private val requests: List<BulkInviteRequest>,
) : ActionUseCase<Unit>() {
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    override suspend fun execute() {
        // The list passes through in one call, unsplit and unchecked, even if it is empty.
        bellenorRepository.bulkInviteGroupSponds(groupId, requests)
    }
}
