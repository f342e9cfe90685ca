package com.bellenor.sdk.data.network.auth.plugin

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.util.AttributeKey

/**
 * 授权提供者。
 */
interface AuthProvider {

    /**
     * 熔断标记的属性键。
     */
    val circuitBreaker: AttributeKey<Unit>

    /**
     * 当前 [AuthProvider] 的标识属性键。
     */
    val key: AttributeKey<AuthProvider>

    /**
     * 某个请求是否需要授权。
     */
    fun isAuthRequired(request: HttpRequestBuilder): Boolean

    /**
     * 准备在 [fillRequest] 函数中向请求添加的令牌。
     *
     * 返回是否成功。
     */
    suspend fun prepareToken(client: HttpClient, request: HttpRequestBuilder): Boolean

    /**
     * 根据响应刷新令牌，返回是否成功。
     */
    suspend fun refreshToken(response: HttpResponse): Boolean

    /**
     * 向请求添加令牌。
     */
    suspend fun fillRequest(request: HttpRequestBuilder)
}
