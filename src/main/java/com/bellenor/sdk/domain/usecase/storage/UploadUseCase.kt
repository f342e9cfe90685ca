/*
 * Turns an optional three-argument upload progress callback into a suspend (uploaded, total)
 * listener that reports whole percentages, skips repeated values and calls the original callback
 * on the main dispatcher.
 */
package com.bellenor.sdk.domain.usecase.storage

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.StorageRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.inject

abstract class UploadUseCase<T>(listener: ((uploaded: Long, total: Long, progress: Int) -> Unit)?) : ActionUseCase<T>() {
    protected val storageRepository: StorageRepository by SdkKoin.inject()

    protected val progressListener by lazy {
        listener?.let(Companion::adaptProgressListener)
    }

    companion object {
        private fun adaptProgressListener(listener: (uploaded: Long, total: Long, progress: Int) -> Unit): suspend (uploaded: Long, total: Long) -> Unit {
            // Last reported percentage, kept separately for each adapted listener; because it
            // starts at 0, a first 0% update is never delivered.
            val progress = atomic(0)
            return listenerImpl@{ uploaded, total ->
                if (total > 0) {
                    // For 512 of 2048 bytes this gives 25.
                    val calculated = (uploaded.toDouble() / total * 100).toInt()
                    if (calculated == progress.getAndSet(calculated)) return@listenerImpl
                    // coroutineScope suspends until the main-dispatcher callback finishes.
                    coroutineScope { launch(Dispatchers.Main) { listener(uploaded, total, calculated) } }
                }
            }
        }
    }
}
