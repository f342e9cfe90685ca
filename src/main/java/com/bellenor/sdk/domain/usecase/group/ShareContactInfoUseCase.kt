package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case to share/unshare contact info with a group
 *
 * @param groupId The ID of the group
 * @param isShared true to share contact info, false to unshare
 */
class ShareContactInfoUseCase(
    private val groupId: String,
    private val isShared: Boolean,
) : ActionUseCase<Unit>() {
    /**
     * Resolved lazily from SdkKoin on first access, so building this use case does not touch the
     * container.
     */
    private val groupRepository: GroupRepository by SdkKoin.inject()

    override suspend fun execute() {
        // The same call handles both sharing and unsharing.
        groupRepository.shareContactInfo(groupId, isShared)
    }
}
