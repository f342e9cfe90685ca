/*
 * Keeps the draft of a payout account being edited as observable state, along with the chosen
 * country and the extra owner entry currently open for editing. Choosing a country copies its code
 * into the draft, and every committed edit replaces the draft and closes any open owner entry.
 * Create and change calls submit the draft as it stands when their block runs, through
 * launchCatching, and hand back a CoroutineResult.
 */
package com.bellenor.sdk.ui.viewmodel.payout

import androidx.lifecycle.ViewModel
import com.bellenor.sdk.domain.model.payout.PayoutAccount
import com.bellenor.sdk.domain.model.payout.PayoutCountry
import com.bellenor.sdk.domain.usecase.payout.ChangePayoutAccountUseCase
import com.bellenor.sdk.domain.usecase.payout.CreatePayoutAccountUseCase
import com.bellenor.sdk.ui.model.UiEditingPayoutAccount
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.CoroutineResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class EditingPayoutAccountViewModel : ViewModel() {
	private val countryFlow by lazy { MutableStateFlow<PayoutCountry?>(null) }
	private val accountFlow by lazy { MutableStateFlow(UiEditingPayoutAccount()) }
	private val activeExtraOwnerFlow by lazy { MutableStateFlow<Map<String, String>?>(null) }

	val country: StateFlow<PayoutCountry?> get() = countryFlow
	val account: StateFlow<UiEditingPayoutAccount> get() = accountFlow
	val activeExtraOwner: StateFlow<Map<String, String>?> get() = activeExtraOwnerFlow

	fun setCountry(country: PayoutCountry?) {
		countryFlow.value = country
		// A null country leaves the draft's country code as it was, and a matching code skips the
		// copy.
		if (country != null && account.value.countryCode != country.countryCode) {
			accountFlow.value = accountFlow.value.copy(countryCode = country.countryCode)
		}
	}

	fun setActiveExtraOwner(owner: Map<String, String>?) {
		if (owner == null) {
			activeExtraOwnerFlow.value = null
		} else {
			// Only an owner instance that is part of the account's extra owners can become active.
			val extraOwners = account.value.extraOwners.orEmpty()
			// Matched by reference, so an equal map that is a different instance is ignored and
			// the previous active owner stays set.
			extraOwners.forEach { if (it === owner) {
				activeExtraOwnerFlow.value = owner
				return
			} }
		}
	}

	fun commitChange(transform: (UiEditingPayoutAccount) -> UiEditingPayoutAccount) {
		accountFlow.value = transform(accountFlow.value)
		activeExtraOwnerFlow.value = null
	}

	fun createPayoutAccount(
		startStopCallback: StartStopCallback? = null
	): CoroutineResult<PayoutAccount?> = launchCatching(
		startStopCallback = startStopCallback
	) {
		CreatePayoutAccountUseCase(account.value.toRequest()).invoke()
	}

	fun changePayoutAccount(
		accountId: String,
		startStopCallback: StartStopCallback? = null
	): CoroutineResult<Unit> = launchCatching(
		startStopCallback = startStopCallback
	) {
		// The account id is passed alongside the draft's change data.
		ChangePayoutAccountUseCase(accountId, account.value.toChange()).invoke()
	}
}
