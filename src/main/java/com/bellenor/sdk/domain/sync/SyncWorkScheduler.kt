/*
 * Binds SyncWorker to WorkScheduler under the name "sync"; context reads SdkKoin on every access.
 */
package com.bellenor.sdk.domain.sync

import android.content.Context
import com.bellenor.sdk.di.SdkKoin
import org.koin.core.component.get

object SyncWorkScheduler : WorkScheduler(SyncWorker::class.java, "sync") {

    override val context: Context
        get() = SdkKoin.get<Context>()
}
