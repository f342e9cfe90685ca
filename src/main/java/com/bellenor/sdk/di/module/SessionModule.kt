package com.bellenor.sdk.di.module

import com.bellenor.sdk.data.session.SessionDataMaintainerImpl
import com.bellenor.sdk.domain.session.SessionDataMaintainer
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Session module — registers session-specific singletons.
 */
fun sessionModule(): Module = module {
    // SessionDataMaintainer backed by the main database.
    single<SessionDataMaintainer> {
        // Koin creates this once per Koin application, on first request, and every session
        // consumer shares the same instance.
        SessionDataMaintainerImpl(
            db = get()
        )
    }
}
