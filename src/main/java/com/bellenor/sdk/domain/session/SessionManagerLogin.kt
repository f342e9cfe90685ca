/*
 * Forwards a password login for the given identifier to the repository's login.
 */
package com.bellenor.sdk.domain.session

import com.bellenor.sdk.domain.model.auth.UserIdentifier
import com.bellenor.sdk.domain.repository.AuthRepository

@PublishedApi
internal suspend fun AuthRepository.loginWith(identifier: UserIdentifier, password: String) {
    login(identifier, password)
}
