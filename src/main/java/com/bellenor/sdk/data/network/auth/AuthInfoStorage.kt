package com.bellenor.sdk.data.network.auth

import com.bellenor.sdk.domain.model.auth.AuthInfo

/**
 * 提供持久化登录状态的存储方法。
 */
interface AuthInfoStorage<T : AuthInfo> {

    /**
     * Loads [AuthInfo]
     */
    suspend fun load(key: String): T?

    /**
     * Persists [AuthInfo]
     */
    suspend fun save(key: String, value: T?)

    /**
     * Erase [AuthInfo]
     */
    suspend fun clear()
}
