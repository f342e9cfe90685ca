/*
 * Streams a favorite flag from the group repository for ids that are fixed at construction.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

/**
 * Emits whether the given group or subgroup is favorited.
 */
class ObserveGroupFavoriteUseCase(
    private val groupId: String,
    private val subgroupId: String? = null,
) : FlowUseCase<Boolean> {
    private val groupRepository: GroupRepository by SdkKoin.inject()

    /**
     * subgroupId defaults to null and is passed on unchanged, so a group-only lookup reaches the
     * repository with null.
     */
    override fun invoke(): Flow<Boolean> = groupRepository.observeFavorite(groupId, subgroupId)
}
