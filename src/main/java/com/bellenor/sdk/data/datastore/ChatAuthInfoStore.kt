/*
 * Singleton store of ChatAuthInfo named chat_auth_info, defaulting to ChatAuthInfo.EMPTY.
 */
package com.bellenor.sdk.data.datastore

import com.bellenor.sdk.domain.model.auth.ChatAuthInfo

object ChatAuthInfoStore : BaseJsonDataStore<ChatAuthInfo>(
	"chat_auth_info",
	ChatAuthInfo.EMPTY,
	ChatAuthInfo.serializer()
)
