package com.bellenor.sdk.data.network.auth

import com.bellenor.sdk.domain.model.auth.ChatAuthInfo

/**
 * 提供持久化聊天登录状态的存储方法。
 */
interface ChatAuthInfoStorage : AuthInfoStorage<ChatAuthInfo>
