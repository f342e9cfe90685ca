package com.bellenor.controller.business

import com.bellenor.Runtime
import com.bellenor.controller.CancelHandle
import com.bellenor.controller.business.tasks.RetrieveDirtyBellenorCommentsTask
import com.bellenor.controller.business.tasks.SyncBonusPartnersTask
import com.bellenor.controller.business.tasks.SyncBonusSourcesTask
import com.bellenor.controller.business.tasks.SyncBonusSupportedGroupsTask
import com.bellenor.controller.engine.AsyncHttpSender
import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.engine.CoroutineThreadDispatcher
import com.bellenor.controller.engine.CoroutineWork
import com.bellenor.controller.engine.CoroutineWorkExecutor
import com.bellenor.controller.engine.DefaultAsyncHttpSender
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.engine.ThreadDispatcher
import com.bellenor.sdk.data.network.HttpSentinel
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.domain.session.SessionState
import com.bellenor.sdk.domain.sync.SyncManager
import com.bellenor.sdk.domain.sync.SyncManager.TaskIds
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
        get() = HttpSentinel.isServerOffline()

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

    // Runnables posted here run in the work scope
    val workThreadDispatcher: ThreadDispatcher = CoroutineThreadDispatcher(workScope)

    fun runInContext(runnable: Runnable) {
        workThreadDispatcher.post(runnable)
    }

    fun httpGet(tag: String, path: String?): HttpRequest.Builder = httpSender.httpGet(tag, path)

    fun httpPost(tag: String, path: String?): HttpRequest.Builder = httpSender.httpPost(tag, path)

    fun httpPut(tag: String, path: String?): HttpRequest.Builder = httpSender.httpPut(tag, path)

    fun httpDelete(tag: String, path: String?): HttpRequest.Builder = httpSender.httpDelete(tag, path)

    interface RequestCallback : AsyncHttpSender.HttpCallback

    /**
     * Sends the request through [httpSender]; with a dispatcher the callback runs on it.
     */
    fun deliver(request: HttpRequest, callback: RequestCallback, dispatcher: ThreadDispatcher?, outbound: Boolean): CancelHandle {
        fun post(block: () -> Unit) {
            if (dispatcher != null) dispatcher.post { block() } else block()
        }
        return httpSender.enqueue(request, object : AsyncHttpSender.HttpCallback {
            override fun onResponse(response: HttpResponse) = post { callback.onResponse(response) }
            override fun onFailure(error: BellenorError) = post { callback.onFailure(error) }
        })
    }

    private fun launchWork(work: CoroutineWork<*>) {
        workExecutor.execute(work, null)
    }

    fun pullActivities(delayMillis: Long) = SyncManager.trigger(delayMillis, TaskIds.SYNC_NEW_ACTIVITIES)

    fun pullActivitySummaries() = SyncManager.trigger(TaskIds.SYNC_ACTIVITY_SUMMARIES)

    fun pullBonusSources() = launchWork(SyncBonusSourcesTask())

    fun pullBonusSupportedGroups() = launchWork(SyncBonusSupportedGroupsTask())

    fun pullBonus() {
        pullBonusSources()
        pullBonusSupportedGroups()
        launchWork(SyncBonusPartnersTask())
    }

    /**
     * Runs what a process of the former workflow did (ids as in BellenorWorkflow); the SDK's
     * sync flow runs the syncs it has.
     */
    fun activateWorkflowProcess(processId: Int) {
        when (processId) {
            22 -> SyncManager.trigger(TaskIds.SYNC_DIRTY_PROFILES)
            24 -> SyncManager.trigger(TaskIds.SYNC_DIRTY_SPONDS)
            31 -> SyncManager.trigger(TaskIds.SYNC_DIRTY_POSTS)
            41, 62, 63, 66 -> SyncManager.trigger(TaskIds.SYNC_INITIAL_CHATS)
            43 -> SyncManager.trigger(TaskIds.SYNC_CHAT_MY_LAST_READ)
            44 -> launchWork(RetrieveDirtyBellenorCommentsTask())
            52 -> pullBonusSources()
            61 -> SyncManager.trigger(TaskIds.SYNC_PUSH_TOKEN)
        }
    }
}
