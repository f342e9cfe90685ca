/*
 * Declares how to run an action use case or a suspend block under simple or modal progress, each
 * returning a CatchingHandle for the result.
 */
package com.bellenor.utils

import com.bellenor.sdk.domain.usecase.ActionUseCase

interface ActionProgressContainer {

    fun <R> withSimpleProgress(useCase: ActionUseCase<R>): CatchingHandle<R>

    fun <R> withSimpleProgress(block: suspend () -> R): CatchingHandle<R>

    fun <R> withModalProgress(useCase: ActionUseCase<R>): CatchingHandle<R>

    fun <R> withModalProgress(block: suspend () -> R): CatchingHandle<R>
}
