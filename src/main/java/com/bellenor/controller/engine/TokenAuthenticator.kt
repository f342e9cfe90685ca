/*
 * Authenticator that, when OkHttp asks for credentials on a request that carried a Bearer header,
 * looks up the stored session token by the request URL and retries with a newer or refreshed
 * access token. A refresh posts "{}" to login/refresh using the refresh token, stores the parsed
 * result through SessionTokens, and clears the stored token on failure. Locking on the
 * authenticator serializes refreshes, so concurrent failures reuse one refreshed token.
 */
package com.bellenor.controller.engine

import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator : Authenticator {
    /**
     * A request whose Authorization header does not start with "Bearer" counts as unauthenticated,
     * so authenticate gives up instead of retrying it.
     */
    private fun Request.isWithoutToken(): Boolean {
        val authHeader = header("Authorization")
        return authHeader == null || !authHeader.startsWith("Bearer")
    }

    private fun Request.newWithToken(token: SessionToken): Request {
        return newBuilder().setAuthorization(token.accessToken)
                .build()
    }

    /**
     * Returns null without a network call when there is no refresh token; a non-200 status,
     * missing body or thrown error ends in clearing the stored token.
     */
    private fun refreshToken(baseUrl: String, oldToken: SessionToken): SessionToken? {
        if (oldToken.refreshToken.isEmpty()) return null

        // A new client is built for each refresh with 15-second timeouts and no authenticator, so
        // this call never re-enters authenticate.
        val httpClient = OkHttpClient.Builder()
                .connectTimeout(15L, TimeUnit.SECONDS)
                .readTimeout(15L, TimeUnit.SECONDS)
                .writeTimeout(15L, TimeUnit.SECONDS)
                .build()
        val request = Request.Builder()
                .url(HttpUtil.concatUrl(baseUrl, "login/refresh"))
                .post(HttpRequest.TextBody("{}", HttpUtil.JSON))
                .setAuthorization(oldToken.refreshToken)
                .setUserAgent(HttpUtil.userAgent)
                .setAcceptCharset()
                .build()
        var response: Response? = null
        try {
            HttpUtil.log(request)
            response = httpClient.newCall(request).execute()
            HttpUtil.log(response)
            if (response.code == HttpURLConnection.HTTP_OK) {
                val body = response.body
                if (body != null) {
                    val element = JsonParser.parseString(body.string())
                    return SessionTokens.tryToParseAndSet(baseUrl, element)
                }
            }
        } catch (ex: Throwable) {
            HttpUtil.log(request, ex)
        } finally {
            // Runs on every path, including the early return of the parsed token.
            response?.close()
        }
        // Refresh failed: drop the stored token
        SessionTokens.set(baseUrl, null)
        return null
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        val request = response.request
        if (request.isWithoutToken()) return null
        // The full request URL is the lookup key, and the pair's first element is the base URL
        // used for the refresh.
        val baseUrl = request.url.toString()

        val tokenPair = SessionTokens[baseUrl] ?: return null
        val tokenAtHand = tokenPair.second
        if (tokenAtHand.refreshToken.isEmpty()) return null

        // Re-reading under the lock means that if another thread already replaced the token since
        // tokenAtHand was read, the request reuses that token.
        synchronized(this) {
            // Try to fetch latest token
            val tokenPair2 = SessionTokens[baseUrl]
            if (tokenPair2 != null) {
                val (baseUrl2, latestToken) = tokenPair2
                if (tokenAtHand != latestToken) {
                    // Token was refreshed already
                    return request.newWithToken(latestToken)
                }
                // Returning null stops the retry, so OkHttp hands back the failed response.
                val refreshedToken = refreshToken(baseUrl2, latestToken) ?: return null
                return request.newWithToken(refreshedToken)
            }
        }
        return null
    }
}
