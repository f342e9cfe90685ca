/*
 * Forwards a logout to the repository, passing the forced flag through.
 */
package com.bellenor.sdk.domain.session

import com.bellenor.sdk.domain.repository.AuthRepository

@PublishedApi
internal suspend fun AuthRepository.logoutWith(forced: Boolean) {
    logout(forced)
}
