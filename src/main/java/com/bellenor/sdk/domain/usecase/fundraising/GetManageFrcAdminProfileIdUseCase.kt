/*
 * Returns the set of profile IDs that the permission repository reports for a group; a null group
 * ID is passed through unchanged.
 */
package com.bellenor.sdk.domain.usecase.fundraising

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.FrcPermissionRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Declared without internal, so it is visible outside the SDK module.
 */
class GetManageFrcAdminProfileIdUseCase(
    private val groupId: String?,
) : ActionUseCase<Set<String>>() {
    private val repository: FrcPermissionRepository by SdkKoin.inject()

    override suspend fun execute(): Set<String> {
        return repository.getManageFrcAdminProfileIds(groupId)
    }
}
