/*
 * Fetches, in one suspending call, the club payment logo string for a post, or null when the
 * repository returns none.
 */
package com.bellenor.sdk.domain.usecase.post

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class QueryClubPaymentLogoUseCase(private val postId: String) : ActionUseCase<String?>() {

    private val postRepository: PostRepository by SdkKoin.inject()

    /**
     * No try or catch here, so any exception from the repository leaves execute unchanged.
     */
    override suspend fun execute(): String? = postRepository.queryClubPaymentLogo(postId)
}
