package com.bellenor.sdk.data.network.auth

import com.bellenor.sdk.domain.model.auth.CoreAuthInfo

/**
 * 提供持久化核心登录状态的存储方法。
 */
interface CoreAuthInfoStorage : AuthInfoStorage<CoreAuthInfo>
