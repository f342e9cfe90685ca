package com.bellenor.sdk.data.datastore

import com.bellenor.sdk.data.datastore.model.DsCoreToken

/**
 * Kept for migration to CoreAuthInfo; its default is DsCoreToken.EMPTY (timestamp 0).
 */
@Deprecated("Use CoreAuthInfo from domain model instead, this is only for migration")
object CoreTokenStore : BaseJsonDataStore<DsCoreToken>(
	"core_token",
	DsCoreToken.EMPTY,
	DsCoreToken.serializer()
)
