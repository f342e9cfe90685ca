package com.bellenor.sdk.data.network.auth

import com.bellenor.sdk.domain.model.auth.TempAuthInfo

/**
 * 提供持久化临时登录状态的存储方法。
 */
interface TempAuthInfoStorage : AuthInfoStorage<TempAuthInfo>
