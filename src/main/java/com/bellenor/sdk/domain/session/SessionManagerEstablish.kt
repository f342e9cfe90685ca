package com.bellenor.sdk.domain.session

import com.bellenor.sdk.domain.repository.AuthRepository

// Does no work with the repository.
@PublishedApi
internal suspend fun AuthRepository.establish() {
}
