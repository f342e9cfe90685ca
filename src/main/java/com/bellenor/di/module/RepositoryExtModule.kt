/*
 * Registers the extension's widget repositories as Koin singletons, each bound to its interface
 * type so consumers resolve it by that interface.
 */
package com.bellenor.di.module

import com.bellenor.repository.CampaignWidgetRepository
import com.bellenor.repository.CampaignWidgetRepositoryImpl
import com.bellenor.repository.PaymentWidgetRepository
import com.bellenor.repository.PaymentWidgetRepositoryImpl
import org.koin.dsl.module

/**
 * Repository definitions of the extension module.
 */
fun repositoryExtModule() = module {
    single<PaymentWidgetRepository> {
        PaymentWidgetRepositoryImpl()
    }
    single<CampaignWidgetRepository> {
        // get() pulls the constructor dependency from Koin, so it must be declared in a loaded
        // module or creation fails.
        CampaignWidgetRepositoryImpl(get())
    }
}
