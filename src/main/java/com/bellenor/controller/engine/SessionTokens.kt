/*
 * Converts received or locally stored login tokens into CoreAuthInfo for the SDK's token manager.
 * tryToParseAndSet maps a JSON object holding access and refresh token objects into auth info and
 * registers it under the core base URL. Compat reads an older format from the "session_token"
 * shared preferences, where each entry maps a user name to a JSON-encoded SessionToken string, and
 * clear empties that store.
 */
package com.bellenor.controller.engine

import android.content.Context
import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.bellenor.Runtime
import com.bellenor.sdk.SpondroidSdk
import com.bellenor.sdk.config.ServerConfig
import com.bellenor.sdk.domain.model.auth.CoreAuthInfo
import com.bellenor.sdk.domain.model.auth.ExpiableToken
import com.bellenor.sdk.util.time.utc
import com.bellenor.utils.JsonUtils

internal object SessionTokens {

	/**
	 * Any Throwable is swallowed and reported as false, including one thrown by setAuthInfo, so a
	 * caller can't tell a malformed payload from a failed store.
	 */
	suspend fun tryToParseAndSet(json: JsonElement): Boolean {
		try {
			val tokens = JsonUtils.gson().fromJson(json, LoginTokens::class.java)
			val authInfo = tokens.toCoreAuthInfo() ?: return false

			SpondroidSdk.diContainer.coreTokenManager.setAuthInfo(ServerConfig.coreBaseUrl, authInfo)

			return true
		} catch (ignore: Throwable) {
			return false
		}
	}


	@Keep
	class LoginTokens {
		class Token {
			var token: String = ""
			var expiration: String? = null
		}

		var accessToken: Token? = null
		var refreshToken: Token? = null

		fun toCoreAuthInfo(): CoreAuthInfo? {
			// Both tokens must be present; if either is missing the result is null rather than a
			// partial auth info.
			val accessToken = this.accessToken ?: return null
			val refreshToken = this.refreshToken ?: return null
			return CoreAuthInfo(
				ExpiableToken(accessToken.token, accessToken.expiration.utc()),
				ExpiableToken(refreshToken.token, refreshToken.expiration.utc())
			)
		}
	}


	/**
	 * COMPATIBILITY CODE
	 *
	 * This is used for old data stored in user's device
	 */
	@Deprecated("This is used for old data stored in user's device")
	@Keep
	class SessionToken {
		companion object {
			/**
			 * A decoding failure prints the stack trace and yields null instead of throwing, so
			 * collect can skip that entry.
			 */
			fun decode(content: String) = try {
				Gson().fromJson(content, SessionToken::class.java)
			} catch (ignore: Throwable) {
				ignore.printStackTrace()
				null
			}
		}


		/**
		 * Starts as the current time, but Gson overwrites it when the stored JSON contains a
		 * timestamp.
		 */
		var timestamp = System.currentTimeMillis()
		var accessToken: String = ""
		var refreshToken: String = ""

		fun encode() = Gson().toJson(this)

		fun toCoreAuthInfo(): CoreAuthInfo? {
			// An empty access token makes the entry unusable, while an empty refresh token is
			// still accepted.
			if (accessToken.isEmpty()) return null
			// Entries in the old format have no expiration, so both tokens get a null expiry, and
			// the stored timestamp is passed alongside them.
			return CoreAuthInfo(
				ExpiableToken(accessToken, null),
				ExpiableToken(refreshToken, null),
				timestamp,
				1L
			)
		}
	}

	object Compat {

		private val sharedPreferences by lazy {
			Runtime.applicationContext.getSharedPreferences("session_token", Context.MODE_PRIVATE)
		}


		fun clear() {
			sharedPreferences.edit().clear().apply()
		}


		/**
		 * An entry is dropped if its value is not a String, fails to decode or has an empty access
		 * token; every remaining entry is keyed by its preference key.
		 */
		fun collect(): Map<String, CoreAuthInfo> = sharedPreferences
			.all
			.mapNotNull { (userName, value) ->
				if (value is String) {
					SessionToken.decode(value)?.let { session ->
						session.toCoreAuthInfo()?.let { authInfo ->
							userName to authInfo
						}
					}
				} else {
					null
				}
			}
			.toMap()

	}

}
