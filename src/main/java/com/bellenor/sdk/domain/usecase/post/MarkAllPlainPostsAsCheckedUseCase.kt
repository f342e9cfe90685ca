/*
 * Wraps the repository call that marks all plain posts as checked in an ActionUseCase that takes
 * no input and returns Unit.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class MarkAllPlainPostsAsCheckedUseCase() : ActionUseCase<Unit>() {
    private val postRepository: PostRepository by SdkKoin.inject()

    override suspend fun execute() {
        postRepository.markAllPlainPostsAsChecked()
    }
}
