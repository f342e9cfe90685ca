/*
 * Verifies a two-factor code with the server and applies the result. execute builds a POST to
 * core/v1/2fa/verify with token and code as JSON, sends it, and passes the response to the
 * subclass's handleResponse. Each subclass first stores the session tokens from the response JSON.
 * Login then recovers the session, Enable records the phone number in the cached own profile, and
 * Disable clears it.
 */
package com.bellenor.controller.business.commands.account

import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.engine.SessionTokens
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.ProfileRepository
import com.bellenor.utils.JsonUtils
import org.koin.core.component.inject

abstract class Verify2FACommand(
	controller: SessionController,
	val token: String,
	val code: String,
) : CoroutineCommand<Unit>(controller) {

	private fun buildHttpRequest(): HttpRequest =
		httpPost(
			"Verify2FA",
			"core/v1/2fa/verify"
		)
			.body(
				JsonUtils.toJsonObject(
					*arrayOf(
						"token", token,
						"code", code,
					)
				)
			)
			.build()

	/**
	 * handleResponse runs only after send returns, so subclasses always see this command's own
	 * response.
	 */
	override suspend fun execute() {
		val request = buildHttpRequest()
		val response = send(request)
		handleResponse(response)
	}

	abstract suspend fun handleResponse(response: HttpResponse)

	/**
	 * Resolved lazily from SdkKoin on first use.
	 */
	private val profileRepository: ProfileRepository by SdkKoin.inject()

	/** The number 2FA sends its codes to is kept in the SDK's cached own profile. */
	protected suspend fun updateTwoFactorPhoneNumber(number: String?) {
		// Copies the nested advanced object so that only twoFactorPhoneNumber changes; null clears
		// it.
		profileRepository.updateMyProfileCache { it.copy(advanced = it.advanced.copy(twoFactorPhoneNumber = number)) }
	}

	class Login(
		controller: SessionController,
		token: String,
		code: String,
		val username: String?
	) : Verify2FACommand(controller, token, code) {

		override val isOutbound: Boolean = true

		override suspend fun handleResponse(response: HttpResponse) {
			SessionTokens.tryToParseAndSet(response.json())
			// Runs after the new tokens are set, so recovery uses them.
			SessionManager.recover()
		}
	}

	class Enable(
		controller: SessionController,
		token: String,
		code: String,
		val phoneNumber: String?
	) : Verify2FACommand(controller, token, code) {

		override suspend fun handleResponse(response: HttpResponse) {
			SessionTokens.tryToParseAndSet(response.json())
			// Null or "" leaves the cached number as it was rather than clearing it.
			if (!phoneNumber.isNullOrEmpty()) {
				updateTwoFactorPhoneNumber(phoneNumber)
			}
		}
	}

	class Disable(
		controller: SessionController,
		token: String,
		code: String
	) : Verify2FACommand(controller, token, code) {

		override suspend fun handleResponse(response: HttpResponse) {
			SessionTokens.tryToParseAndSet(response.json())
			updateTwoFactorPhoneNumber(null)
		}
	}
}
