/*
 * Auth info manager for ChatAuthInfo, with ChatAuthInfo.EMPTY marking an absent entry.
 */
package com.bellenor.sdk.data.network.auth

import com.bellenor.sdk.domain.model.auth.ChatAuthInfo

class ChatAuthInfoManager(
    storage: ChatAuthInfoStorage
) : AuthInfoManager<ChatAuthInfo>(storage, ChatAuthInfo.EMPTY)
