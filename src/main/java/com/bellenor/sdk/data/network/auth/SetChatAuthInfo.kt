/*
 * Converts an API chat auth payload to its domain form and stores it in the chat auth manager
 * under the given key.
 */
package com.bellenor.sdk.data.network.auth

import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.network.model.auth.ApiChatAuthInfo

internal suspend fun setChatAuthInfo(
    authInfoManager: ChatAuthInfoManager,
    key: String,
    authInfo: ApiChatAuthInfo,
) {
    authInfoManager.setAuthInfo(key, authInfo.toDomain())
}
