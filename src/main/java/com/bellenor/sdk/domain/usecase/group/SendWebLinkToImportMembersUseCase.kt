/*
 * Asks the repository to send a web link for importing members of the given group to the given
 * email address. It adds no checks of its own and returns nothing.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class SendWebLinkToImportMembersUseCase(private val groupId: String,
                                        private val email: String) : ActionUseCase<Unit>() {

  private val repository: GroupRepository by SdkKoin.inject()

  override suspend fun execute() {
    repository.sendWebLinkToImportMembers(groupId, email)
  }
}
