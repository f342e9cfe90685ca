package com.bellenor.controller.business

import com.bellenor.Runtime
import com.bellenor.controller.engine.AsyncHttpSender
import com.bellenor.controller.engine.CoroutineWorkExecutor
import com.bellenor.controller.engine.DefaultAsyncHttpSender
import com.bellenor.controller.engine.ThreadDispatcher
import com.bellenor.sdk.data.network.HttpSentinel
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.domain.session.SessionState
import com.bellenor.sdk.domain.usecase.ActionUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SessionController : InstanceHolder() {

    // Executor running work on the IO dispatcher
    val workExecutor: CoroutineWorkExecutor = CoroutineWorkExecutor(Dispatchers.IO)

    // HTTP sender that runs its requests in the work scope
    val httpSender: AsyncHttpSender = DefaultAsyncHttpSender { workScope }

    // Main-thread dispatcher (from Runtime)
    val mainThreadDispatcher: ThreadDispatcher
        get() = Runtime.mainThreadDispatcher

    /**
     * Only an exact LOGGED_IN counts as active, so a null state is inactive.
     */
    val isActive: Boolean
        get() = SessionManager.sessionState.value == SessionState.LOGGED_IN

    /**
     * A null state is reported as LOGGED_OUT, so callers never see null.
     */
    val sessionState: SessionState
        get() = SessionManager.sessionState.value ?: SessionState.LOGGED_OUT

    /**
     * Read from workExecutor on every access. The httpSender lambda goes through this getter
     * instead of holding its own scope.
     */
    val workScope: CoroutineScope
        get() = workExecutor.scope

    val isServerOffline: Boolean
        get() = HttpSentinel.isServerOffline

    // Fire-and-forget use case launcher; failures are ignored
    fun launchUseCase(useCase: ActionUseCase<*>) {
        // Any Throwable from the use case is caught and dropped, so no failure reaches the scope
        // or the caller.
        workScope.launch {
            try {
                // Just invoke it
                useCase.invoke()
            } catch (_: Throwable) {
            }
        }
    }
}
