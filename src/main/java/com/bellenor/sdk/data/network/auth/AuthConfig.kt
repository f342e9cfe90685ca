/*
 * Sets up the Ktor Auth plugin with four token providers: core, two temp providers named frc and
 * storage, and chat. For each request, a provider checks the URL against the active server config
 * to decide whether the request needs auth. Token loading, refresh and server-time lookups are
 * handled by lambda objects that receive this AuthConfig and so reach its clock and auth info
 * managers. Refreshes go through keyed executors held in the companion object, so they are shared
 * by every AuthConfig instance: one executor per token kind, and one per owner id for storage
 * tokens.
 */
package com.bellenor.sdk.data.network.auth

import com.bellenor.sdk.config.ServerConfig
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.network.api.isStorageApiRequest
import com.bellenor.sdk.data.network.auth.plugin.Auth
import com.bellenor.sdk.data.network.auth.plugin.ChatToken
import com.bellenor.sdk.data.network.auth.plugin.CoreToken
import com.bellenor.sdk.data.network.auth.plugin.RefreshChatTokenParams
import com.bellenor.sdk.data.network.auth.plugin.RefreshCoreTokenParams
import com.bellenor.sdk.data.network.auth.plugin.RefreshTempTokenParams
import com.bellenor.sdk.data.network.auth.plugin.TempToken
import com.bellenor.sdk.data.network.auth.plugin.chat
import com.bellenor.sdk.data.network.auth.plugin.core
import com.bellenor.sdk.data.network.auth.plugin.temp
import com.bellenor.sdk.domain.model.upload.StorageContext
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.coroutine.KeyedCoroutineSyncExecutor

import io.ktor.client.HttpClientConfig
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.encodedPath
import io.ktor.util.collections.ConcurrentMap
import io.ktor.util.date.GMTDate

import kotlinx.coroutines.launch

/**
 * Holds the server clock and the three auth info managers; the provider lambdas built in install
 * reach them through this@AuthConfig.
 */
class AuthConfig(
    internal val serverClock: ServerClock,
    internal val coreAuthInfoManager: CoreAuthInfoManager,
    internal val tempAuthInfoManager: TempAuthInfoManager,
    internal val chatAuthInfoManager: ChatAuthInfoManager
) {

    /**
     * Core auth info is looked up by the core base URL, which is also the executor key that core
     * refreshes use.
     */
    suspend fun hasCoreToken(): Boolean = coreAuthInfoManager.getAuthInfo(ServerConfig.coreBaseUrl) != null

    /**
     * Must be called on the client config before the HttpClient is built.
     */
    fun install(config: HttpClientConfig<*>) {
        config.install(Auth) {
            core {
                isAuthRequired { isCoreApiRequest(it) }
                getToken { loadCoreToken(it) }
                // A token of an old version is exchanged for one with expirations.
                exchangeToken { refreshCoreToken(it) }
                refreshToken { CoreTokenRefreshLambda(this@AuthConfig)(it) }
                // Yields null while the server time can't be fetched.
                getServerTime { ServerTimeSyncLambda(this@AuthConfig)(it) }
            }
            // The provider name "frc" is also the key that FrcAuthInfoSaver stores FRC auth info
            // under.
            temp(FRC) {
                isAuthRequired { isFrcApiRequest(it) }
                getToken { TempTokenFromFrcLambda(this@AuthConfig)(it) }
                refreshToken { RefreshFrcTokenLambda(this@AuthConfig)(it) }
                // 8 * 60 * 1000 = 480,000 ms, so FRC tokens are treated as expiring after eight
                // minutes; storage tokens use the same value.
                expireMillis { frcExpireMillis() }
            }
            temp(STORAGE) {
                isAuthRequired { isStorageApiRequest(it) }
                getToken { TempTokenFromStorageLambda(this@AuthConfig)(it) }
                refreshToken { RefreshStorageTokenLambda(this@AuthConfig)(it) }
                expireMillis { storageExpireMillis() }
            }
            chat {
                getToken { ChatTokenLambda(this@AuthConfig)(it) }
                refreshToken { RefreshChatTokenLambda(this@AuthConfig)(this) }
            }
        }
    }

    companion object {
        internal val logger = Logger("http-auth-config")

        private const val STORAGE = "storage"
        private const val FRC = "frc"

        /**
         * These live in the companion, so two AuthConfig instances refreshing for the same key
         * share one executor.
         */
        private val coreTokenRefreshLock = KeyedCoroutineSyncExecutor<String, CoreToken?>()
        private val frcTokenRefreshLock = KeyedCoroutineSyncExecutor<String, TempToken?>()
        private val chatTokenRefreshLock = KeyedCoroutineSyncExecutor<String, ChatToken?>()
        /**
         * Storage executors are created on demand, one per owner id, in storageTokenRefreshLock.
         */
        private val storageTokenRefreshLockMap = ConcurrentMap<String, KeyedCoroutineSyncExecutor<String, TempToken?>>()

        /**
         * Paths are matched by suffix. For example, POST /core/v1/login is exempt, but GET on the
         * same path still needs a token; login/refresh is exempt for any method.
         */
        private val noAuthFilters = arrayOf(
            NoAuthFilter("clock"),
            NoAuthFilter("login", setOf(HttpMethod.Post)),
            NoAuthFilter("login/refresh"),
            NoAuthFilter("login/create"),
            NoAuthFilter("login/reset"),
            NoAuthFilter("login/verify"),
            NoAuthFilter("login/exchangeToken")
        )

        /**
         * One matching filter is enough to exempt a request, so the order of the filters does not
         * matter.
         */
        private fun isCoreAuthRequired(method: HttpMethod, path: String): Boolean {
            for (filter in noAuthFilters) {
                if (filter.matches(method, path)) return false
            }

            return true
        }

        /**
         * Protocol, host and path must all match the active core base URL, and the path must not
         * be exempt. The active server is read on every request, so a server switch takes effect
         * from the next request on.
         */
        private fun isCoreApiRequest(builder: HttpRequestBuilder): Boolean {
            val path = builder.url.encodedPath
            return ServerConfig.activeServer.coreBaseUrl.matches(
                builder.url.protocol,
                builder.url.host,
                path
            ) && isCoreAuthRequired(builder.method, path)
        }

        private fun isFrcApiRequest(builder: HttpRequestBuilder) =
            ServerConfig.activeServer.frcBaseUrl.matches(builder.url)

        /**
         * A storage request needs auth only when it carries the storage-request flag and its URL
         * matches the storage base URL.
         */
        private fun isStorageApiRequest(builder: HttpRequestBuilder) =
            builder.isStorageApiRequest && ServerConfig.activeServer.storageBaseUrl.matches(builder.url)

        private fun frcExpireMillis() = 8 * 60 * 1000L

        private fun storageExpireMillis() = 8 * 60 * 1000L

        /**
         * For example, a Group with id 42 gives "storage/42", and null or any other context gives
         * "storage". Group and CoachesCorner ids share the "storage/" prefix.
         */
        internal fun keyOfStorageToken(storageContext: StorageContext?): String =
            when (storageContext) {
                is StorageContext.Group -> "$STORAGE/${storageContext.id}"
                is StorageContext.CoachesCorner -> "$STORAGE/${storageContext.id}"
                else -> STORAGE
            }

        // One executor per storage owner id; personal storage uses the empty key.
        private fun storageTokenRefreshLock(id: String?): KeyedCoroutineSyncExecutor<String, TempToken?> =
            storageTokenRefreshLockMap.computeIfAbsent(id ?: "") { KeyedCoroutineSyncExecutor() }

        /**
         * Every FRC refresh uses the single key FRC.
         */
        internal suspend fun refreshFrcToken(
            params: RefreshTempTokenParams,
            authInfoManager: TempAuthInfoManager
        ): TempToken? =
            frcTokenRefreshLock.execute(FRC) { refreshFrcTokenRequest(params, authInfoManager) }

        /**
         * Chooses the filesToken endpoint, the owner id and the operation name from the storage
         * context; anything that is not a Group or CoachesCorner is treated as personal storage
         * and uses the profile endpoint.
         */
        internal suspend fun refreshStorageToken(
            params: RefreshTempTokenParams,
            authInfoManager: TempAuthInfoManager,
            storageContext: StorageContext?
        ): TempToken? {
            val path: String
            val id: String?
            val operationName: String
            when (storageContext) {
                is StorageContext.Group -> {
                    path = "/core/v1/group/${storageContext.id}/filesToken"
                    id = storageContext.id
                    operationName = "RefreshGroupFilesToken"
                }
                is StorageContext.CoachesCorner -> {
                    path = "/core/coaches-corner/v1/corners/${storageContext.id}/filesToken"
                    id = storageContext.id
                    operationName = "RefreshCoachesCornerFilesToken"
                }
                else -> {
                    operationName = "RefreshPersonalFilesToken"
                    path = "/core/v1/profile/filesToken"
                    id = null
                }
            }
            val key = keyOfStorageToken(storageContext)
            // The owner id picks the executor, and the storage key (for example "storage/42") keys
            // the refresh within it.
            return storageTokenRefreshLock(id).execute(key) {
                refreshStorageTokenOrNull(params, path, operationName, authInfoManager, key)
            }
        }

        /**
         * Core refreshes are keyed by base URL. exchange is passed straight through to
         * refreshCoreToken.
         */
        internal suspend fun refreshToken(
            params: RefreshCoreTokenParams,
            authInfoManager: CoreAuthInfoManager,
            baseUrl: String,
            exchange: Boolean = false
        ): CoreToken? =
            coreTokenRefreshLock.execute(baseUrl) { refreshCoreToken(exchange, params, authInfoManager, baseUrl) }

        /**
         * Chat refreshes are keyed by the key the caller supplies, and the same key is passed on
         * to refreshChatToken.
         */
        internal suspend fun refreshToken(
            params: RefreshChatTokenParams,
            authInfoManager: ChatAuthInfoManager,
            key: String
        ): ChatToken? =
            chatTokenRefreshLock.execute(key) { params.refreshChatToken(authInfoManager, key) }

        private class NoAuthFilter(
            private val pathTail: String,
            private val methods: Set<HttpMethod>? = null
        ) {
            /**
             * A null methods set means the filter exempts every HTTP method.
             */
            fun matches(method: HttpMethod, path: String): Boolean {
                if (path.endsWith(pathTail)) {
                    if (methods == null || methods.contains(method)) {
                        return true
                    }
                }

                return false
            }
        }
    }
}
