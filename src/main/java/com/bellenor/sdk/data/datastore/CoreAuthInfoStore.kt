/*
 * Module-internal singleton store of CoreAuthInfo named core_auth_info, defaulting to
 * CoreAuthInfo.EMPTY.
 */
package com.bellenor.sdk.data.datastore

import com.bellenor.sdk.domain.model.auth.CoreAuthInfo

internal object CoreAuthInfoStore : BaseJsonDataStore<CoreAuthInfo>(
	"core_auth_info",
	CoreAuthInfo.EMPTY,
	CoreAuthInfo.serializer()
)
