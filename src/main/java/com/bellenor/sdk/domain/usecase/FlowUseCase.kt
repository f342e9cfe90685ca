package com.bellenor.sdk.domain.usecase

import kotlinx.coroutines.flow.Flow

/**
 * FlowUseCase is for use cases which return [Flow] of [T].
 */
interface FlowUseCase<out T> {

    /**
     * Not suspending; callers collect the returned flow to receive values.
     */
    operator fun invoke(): Flow<T>
}
