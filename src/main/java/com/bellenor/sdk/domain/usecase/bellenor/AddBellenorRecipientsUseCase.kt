/*
 * Forwards a recipient addition for one Bellenor to the repository in a single call, passing each
 * recipient selector through in the constructor's order.
 */
package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.profile.ProfileReference
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/** Adds the specified recipients to the specified event. */
class AddBellenorRecipientsUseCase(
    private val bellenorId: String,
    private val groupId: String? = null,
    private val subgroupIds: Set<String>? = null,
    private val memberIds: Set<String>? = null,
    private val guardians: Set<ProfileReference>? = null,
    private val profiles: Set<ProfileReference>? = null,
) : ActionUseCase<Unit>() {

    /**
     * Resolved lazily from SdkKoin on first access inside execute.
     */
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    override suspend fun execute() {
        // Every selector after bellenorId defaults to null and is passed unchecked, so how null or
        // empty sets are handled rests with the repository.
        bellenorRepository.addRecipients(
            bellenorId, groupId, subgroupIds, memberIds, guardians, profiles,
        )
    }
}
