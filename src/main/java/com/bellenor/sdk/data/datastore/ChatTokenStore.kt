/*
 * Singleton store of DsChatToken named chat_token, defaulting to DsChatToken.EMPTY.
 */
package com.bellenor.sdk.data.datastore

import com.bellenor.sdk.data.datastore.model.DsChatToken

object ChatTokenStore : BaseJsonDataStore<DsChatToken>(
	"chat_token",
	DsChatToken.EMPTY,
	DsChatToken.serializer()
)
