package com.bellenor.sdk.domain.usecase

import com.bellenor.sdk.util.Logger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ActionUseCase is for use cases which return [R].
 */
abstract class ActionUseCase<out R>(
    private val context: CoroutineContext = Dispatchers.IO,
) {

    /**
     * Invokes the use case on the provided [context] (defaults to [Dispatchers.IO]);
     * with an empty context or [Dispatchers.Unconfined] it runs in the caller's context.
     *
     * @return [R] with underlying data.
     */
    suspend operator fun invoke(): R {
        return if (context == EmptyCoroutineContext || context == Dispatchers.Unconfined) {
            execute()
        } else {
            // Suspends until execute returns on the given context and rethrows its exception to
            // the caller.
            withContext(context) {
                execute()
            }
        }
    }

    /**
     * Launches the use case in [GlobalScope] and logs a failure.
     */
    fun enqueue() {
        // Not tied to any caller scope, so callers cannot cancel it; exceptions are caught so none
        // escapes the launched coroutine.
        GlobalScope.launch {
            try {
                invoke()
            } catch (e: Throwable) {
                Logger.error(javaClass.simpleName, "enqueue failed", e)
            }
        }
    }

    abstract suspend fun execute(): R
}
