/*
 * Streams the saved server from the repository, dropping null emissions so collectors receive only
 * non-null Server values.
 */
package com.bellenor.sdk.domain.usecase.utility

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.Server
import com.bellenor.sdk.domain.repository.ServerRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import org.koin.core.component.inject

internal class GetSavedServerUseCase : FlowUseCase<Server> {
    /**
     * Koin resolves this lazily, on the first call to invoke.
     */
    private val repository: ServerRepository by SdkKoin.inject<ServerRepository>()

    override fun invoke(): Flow<Server> = repository.observeSavedServer().filterNotNull()
}
