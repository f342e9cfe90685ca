/*
 * Flags a group as dirty in the repository and, by default, then triggers the dirty-group sync.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.sync.SyncManager
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Pass scheduleRefresh = false to only set the flag.
 */
public class MarkGroupAsDirtyUseCase(
    private val groupId: String,
    private val scheduleRefresh: Boolean = true,
) : ActionUseCase<Unit>() {
    private val groupRepository: GroupRepository by SdkKoin.inject()

    override suspend fun execute() {
        // Marked before the trigger, so a sync started below can already see this group as dirty.
        groupRepository.markGroupAsDirty(groupId)
        if (scheduleRefresh) {
            SyncManager.trigger("SyncDirtyGroups")
        }
    }
}
