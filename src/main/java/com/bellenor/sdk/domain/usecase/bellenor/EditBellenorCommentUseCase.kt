/*
 * Edits one comment on a bellenor. The constructor holds the target ids, the new text and optional
 * mentions, and execute passes them unchanged to the injected repository and returns nothing.
 */
package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

internal class EditBellenorCommentUseCase(
    private val bellenorId: String,
    private val commentId: String,
    private val newText: String,
    private val mentions: List<Mention>? = null
) : ActionUseCase<Unit>() {
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    override suspend fun execute() {
        // The mentions list goes through as given, including null when the caller leaves it out.
        bellenorRepository.editComment(bellenorId, commentId, newText, mentions)
    }
}
