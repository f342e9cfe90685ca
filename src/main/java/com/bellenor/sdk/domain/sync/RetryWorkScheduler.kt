/*
 * Binds WorkScheduler to RetryWorker under "retry", fetching Context from SdkKoin on every access.
 */
package com.bellenor.sdk.domain.sync

import android.content.Context
import com.bellenor.sdk.di.SdkKoin
import org.koin.core.component.get

object RetryWorkScheduler : WorkScheduler(RetryWorker::class.java, "retry") {

    override val context: Context
        get() = SdkKoin.get<Context>()
}
