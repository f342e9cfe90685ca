/*
 * Runs a suspending download on the given scope while a progress dialog shows its progress, then
 * dismisses the dialog and calls the success or error callback. Progress values pass through a
 * channel to a child coroutine that updates the dialog. The chainable setters should be called
 * before show, whose coroutine reads them.
 */
package com.bellenor.view.dialogs

import android.content.Context
import com.bellenor.view.helper.ToastHelper
import io.ktor.client.content.ProgressListener
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel

class FileDownloadProgressDialog<T>(val context: Context, private val coroutineScope: CoroutineScope) {

    private var successCallback: ((T) -> Unit)? = null
    /**
     * Defaults to showing the failure as a toast until onError replaces it.
     */
    private var errorCallback: ((Throwable) -> Unit)? = ::reportError
    private var title: String? = null
    private var message: String? = null

    fun onDownloaded(callback: (T) -> Unit) : FileDownloadProgressDialog<T> {
        successCallback = callback
        return this
    }

    fun onError(callback: (Throwable) -> Unit) : FileDownloadProgressDialog<T> {
        errorCallback = callback
        return this
    }

    fun setMessage(message: String?) : FileDownloadProgressDialog<T> {
        this.message = message
        return this
    }

    fun setTitle(title: String?) : FileDownloadProgressDialog<T> {
        this.title = title
        return this
    }

    fun show(download: suspend (ProgressListener) -> T) {
        coroutineScope.launch {
            val progressDialog = FileProgressDialog(context, title, message)
            progressDialog.show()
            // Only the latest progress value matters, so older updates are dropped
            val channel = Channel<Pair<Long, Long?>>(Channel.CONFLATED)
            // Runs as a child of the outer launch, so it is cancelled along with it.
            val progressJob = launch  {
                for ((downloaded, total) in channel) {
                    progressDialog.updateProgress(downloaded, total)
                }
            }
            var callback: (() -> Unit)?
            try {
                // trySend on a conflated channel never suspends, so progress reporting does not
                // slow the download.
                val result = download { bytesSentTotal: Long, contentLength: Long? ->
                    channel.trySend(bytesSentTotal to contentLength)
                }
                // The callback is only built here and runs after the dialog is dismissed.
                callback = successCallback?.let { successCallback -> { successCallback(result) } }
            } catch (cancellation: CancellationException) {
                // Cancellation dismisses the dialog and rethrows without calling either callback,
                // so the coroutine still ends as cancelled.
                progressDialog.dismiss()
                throw cancellation
            } catch (throwable: Throwable) {
                callback = errorCallback?.let { errorCallback -> { errorCallback(throwable) } }
            }
            // The channel is never closed, so without this the update loop would wait forever and
            // the outer coroutine would not complete.
            progressJob.cancel()
            progressDialog.dismiss()
            (callback)?.invoke()
        }
    }
    companion object {
        private fun reportError(throwable: Throwable) {
            ToastHelper.toastError(throwable)
        }
    }

}
