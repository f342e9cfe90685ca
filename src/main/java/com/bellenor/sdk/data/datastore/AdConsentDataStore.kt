/*
 * Singleton JSON store for AdConsent, persisted in datastore/AdConsentDataStore, defaulting to
 * AdConsent.EMPTY.
 */
package com.bellenor.sdk.data.datastore

import com.bellenor.sdk.domain.model.ad.AdConsent

internal object AdConsentDataStore : BaseJsonDataStore<AdConsent>(
    name = "AdConsentDataStore",
    emptyValue = AdConsent.EMPTY,
    serializer = AdConsent.serializer()
)
