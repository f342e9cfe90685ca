/*
 * Private suspending helper that takes an auth repository and returns immediately.
 */
package com.bellenor.sdk.domain.session

import com.bellenor.sdk.domain.repository.AuthRepository

private suspend fun recoverFromRepository(
    authRepository: AuthRepository,
) {
}
