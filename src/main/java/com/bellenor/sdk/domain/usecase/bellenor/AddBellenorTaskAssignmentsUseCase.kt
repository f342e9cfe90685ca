/*
 * Assigns one task of one Bellenor to members and profiles by handing all four constructor values
 * to a single repository call, returning nothing.
 */
package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.profile.ProfileReference
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/** Assigns the task to one or more members or profiles. */
class AddBellenorTaskAssignmentsUseCase(
    private val bellenorId: String,
    private val taskId: String,
    private val memberIds: Set<String>? = null,
    private val profiles: Set<ProfileReference>? = null,
) : ActionUseCase<Unit>() {

    /**
     * Resolved lazily from SdkKoin when execute first reads it.
     */
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    override suspend fun execute() {
        // memberIds and profiles may both be null or empty; neither is checked here, so the
        // repository receives whatever combination was given.
        bellenorRepository.addTaskAssignments(bellenorId, taskId, memberIds, profiles)
    }
}
