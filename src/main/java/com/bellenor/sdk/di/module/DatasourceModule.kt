/*
 * Registers Koin singletons for the three fundraising datasources, binding each interface to its
 * implementation. Each implementation is built from CampaignApi, TransactionManager and
 * SessionPropertyDao plus its own DAO, all resolved with get when the single is first requested.
 * Those types are not defined here, so other modules in the same Koin graph must supply them.
 */
package com.bellenor.sdk.di.module

import com.bellenor.sdk.data.database.TransactionManager
import com.bellenor.sdk.data.database.dao.CampaignTemplateDao
import com.bellenor.sdk.data.database.dao.CampaignThemeDao
import com.bellenor.sdk.data.database.dao.FrcHomeSectionDao
import com.bellenor.sdk.data.database.dao.SessionPropertyDao
import com.bellenor.sdk.data.datasource.fundraising.CampaignTemplateSource
import com.bellenor.sdk.data.datasource.fundraising.CampaignTemplateSourceImpl
import com.bellenor.sdk.data.datasource.fundraising.CampaignThemeSource
import com.bellenor.sdk.data.datasource.fundraising.CampaignThemeSourceImpl
import com.bellenor.sdk.data.datasource.fundraising.FrcHomeSectionSource
import com.bellenor.sdk.data.datasource.fundraising.FrcHomeSectionSourceImpl
import com.bellenor.sdk.data.network.api.CampaignApi
import org.koin.core.module.Module
import org.koin.dsl.module

private fun Module.registerDatasourceDefinitions() {
    // The definition is keyed by the interface type, so callers must ask for
    // CampaignTemplateSource; asking for CampaignTemplateSourceImpl finds no definition.
    single<CampaignTemplateSource> {
        CampaignTemplateSourceImpl(
            get<CampaignApi>(),
            get<TransactionManager>(),
            get<CampaignTemplateDao>(),
            get<SessionPropertyDao>(),
        )
    }
    single<CampaignThemeSource> {
        CampaignThemeSourceImpl(
            get<CampaignApi>(),
            get<TransactionManager>(),
            get<CampaignThemeDao>(),
            get<SessionPropertyDao>(),
        )
    }
    single<FrcHomeSectionSource> {
        FrcHomeSectionSourceImpl(
            get<CampaignApi>(),
            get<TransactionManager>(),
            get<FrcHomeSectionDao>(),
            get<SessionPropertyDao>(),
        )
    }
}

fun datasourceModule(): Module =
    module {
        registerDatasourceDefinitions()
    }
