/*
 * Adds to CompatAsyncCommand a list of cancel handles for delegated work, so that cancelling this
 * command also cancels that work. Handles are recorded through delegate(CancelHandle), cancelled
 * and dropped in onCancelled, and dropped without being cancelled in onSucceeded or onFailed. The
 * command runs on the controller's work executor, and the inner SessionTransaction sends an
 * HttpRequest through this command and passes the reply to its own handlers.
 */
package com.bellenor.controller.business

import com.bellenor.controller.CancelHandle
import com.bellenor.controller.CompletionCallback
import com.bellenor.controller.engine.AsyncHttpSender
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.engine.BellenorError
import java.util.LinkedList

/**
 * type of the async work
 */
@Deprecated("")
abstract class BaseCommand<T>(val controller: SessionController) : CompatAsyncCommand<T>() {

    /**
     * Guarded by its own monitor, since handles can be added and cleared from different threads.
     */
    private val mDelegatedCancelHandles: MutableList<CancelHandle> = LinkedList()

    /**
     * run this command on the controller's work executor
     */
    fun asyncExecute(): CancelHandle {
        return controller.workExecutor.execute(
            this,
            null
        )
    }

    fun delegate(cmd: BaseCommand<*>) {
        launch(cmd)
    }

    fun notifySuccess() {
        // The command completes with null as its result, so callbacks receive null.
        @Suppress("UNCHECKED_CAST")
        notifySuccess(null as T)
    }

    override fun onCancelled() {
        super.onCancelled()
        var list: MutableList<CancelHandle>
        synchronized(mDelegatedCancelHandles) {
            // Copies and clears under the lock, then cancels outside it, so cancel() never runs
            // while the lock is held.
            list = java.util.ArrayList(mDelegatedCancelHandles)
            mDelegatedCancelHandles.clear()
        }
        for (cancelHandle in list) {
            cancelHandle.cancel()
        }
    }

    override fun onFailed(error: BellenorError) {
        super.onFailed(error)
        // The work has finished, so the handles are dropped without being cancelled.
        clearCancelHandles()
    }

    override fun onSucceeded(result: T) {
        super.onSucceeded(result)
        clearCancelHandles()
    }

    private fun addCancelHandle(cancelHandle: CancelHandle) {
        synchronized(mDelegatedCancelHandles) {
            mDelegatedCancelHandles.add(
                cancelHandle
            )
        }
    }

    private fun clearCancelHandles() {
        synchronized(mDelegatedCancelHandles) { mDelegatedCancelHandles.clear() }
    }

    fun delegate(cancelHandle: CancelHandle) {
        // Only records the handle; it is cancelled later if this command is cancelled.
        addCancelHandle(cancelHandle)
    }

    fun <R> delegate(cmd: CoroutineCommand<R>, callback: CompletionCallback<in R>?) {
        launch(cmd, callback)
    }

    @Deprecated("")
    inner abstract class SessionTransaction(private val request: HttpRequest) {
        /**
         * send the request and report the outcome to this transaction
         */
        fun deliver() {
            // Goes through the outer command, so the transaction is tied to that command.
            this@BaseCommand.enqueue(request, object : AsyncHttpSender.HttpCallback {
                override fun onFailure(error: BellenorError) {
                    onResponseError(error)
                }

                override fun onResponse(response: HttpResponse) {
                    onResponseOk(response)
                }
            })
        }

        /**
         * delivered successfully
         *
         * @param response server response
         */
        protected abstract fun onResponseOk(response: HttpResponse)

        /**
         * delivered failed
         *
         * @param error service error
         */
        protected abstract fun onResponseError(error: BellenorError)
    }
}
