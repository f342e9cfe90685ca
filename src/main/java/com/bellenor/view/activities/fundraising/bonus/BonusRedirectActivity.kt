/*
 * Handles the redirect URI that a bank account provider sends back in this activity's intent, then
 * fetches and verifies bank cards. requestCardsData reads intent.data and sends any URI whose
 * "error" parameter is non-empty to onUriError. Otherwise getBankCards takes the code and state
 * from the URI and calls bonusApi, passing the result or failure to the subclass hooks. Later,
 * verifyBankAccounts sends the user's chosen accounts together with the token from the fetched
 * options. Progress is shown by showHideProgress and hidden on both success and failure.
 */
package com.bellenor.view.activities.fundraising.bonus

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.bellenor.controller.api.bonusApi
import com.bellenor.controller.engine.BellenorError
import com.bellenor.model.pojo.BankAccount
import com.bellenor.model.pojo.BankAccountOptions
import com.bellenor.model.pojo.BankCard
import com.bellenor.view.activities.AbstractBellenorActivity
import com.bellenor.view.helper.ToastHelper
import kotlinx.coroutines.launch

/**
 * Captures the authentication URI result from the bank account provider.
 */
abstract class BonusRedirectActivity : AbstractBellenorActivity() {

    /**
     * An absent or empty "error" parameter counts as a valid redirect, so a URI without any
     * parameters still passes.
     */
    private fun checkUriIsValid(data: Uri): Boolean {
        val error = data.getQueryParameter("error")
        return error.isNullOrEmpty()
    }

    private fun getBankCards(data: Uri) {
        // A missing state becomes an empty string and is sent to the API unchanged.
        val state = data.getQueryParameter("state").orEmpty()
        val code = data.getQueryParameter("code").orEmpty().ifEmpty {
            // Without a code, account_verification_report_id is used as the code instead.
            data.getQueryParameter("account_verification_report_id").orEmpty()
        }
        // The coroutine runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // before the call returns.
        lifecycleScope.launch {
            showHideProgress(true)
            runCatching {
                bonusApi.getBankCardsFromVerifier("bellenor://fundraising/cashback/verify", code, state)
            }.onSuccess {
                showHideProgress(false)
                onGetCardsData(it)
            }.onFailure {
                showHideProgress(false)
                // Raw exceptions are wrapped with BellenorError.from, so subclasses only receive
                // BellenorError.
                onGetCardsFailure(BellenorError.from(it))
            }
        }
    }

    private fun getErrorMessage(uri: Uri): String {
        val message = uri.getQueryParameter("message").orEmpty()
        // "message" takes precedence, and error_description is used only when it is missing or
        // empty. If both are empty, toastError shows nothing.
        return message.ifEmpty {
            uri.getQueryParameter("error_description").orEmpty()
        }
    }

    private fun isCancelError(uri: Uri): Boolean {
        val error = uri.getQueryParameter("error")
        // Only these two exact values count as a cancellation, and a cancellation closes the flow
        // without a toast.
        return (error == "access_denied" || error == "USER_CANCELLED")
    }

    private fun toastError(data: Uri) {
        val message = getErrorMessage(data)
        if (message.isNotEmpty()) {
            ToastHelper.toastText(message)
        }
    }

    /**
     * Handles a redirect URI carrying an error parameter: shows its message unless the user
     * cancelled, then closes the flow.
     * - error: The error identifier
     * - message / error_description: The error explanation
     */
    protected open fun onUriError(data: Uri) {
        if (!isCancelError(data)) {
            toastError(data)
        }
        // The flow closes on every error, whether it was a cancellation or not, and
        // closeActivitiesInFlow is called with its default null block.
        finish()
        closeActivitiesInFlow()
    }

    /**
     * Validates the redirect URI and requests the bank cards using its auth code and state.
     */
    protected fun requestCardsData() {
        // If the intent carries no URI, the method returns silently and no hook is called.
        val data = intent.data ?: return
        if (!checkUriIsValid(data)) {
            onUriError(data)
            return
        }
        getBankCards(data)
    }

    protected fun verifyBankAccounts(it: BankAccountOptions, selectedCards: List<BankAccount>) {
        // Only the token is kept from the fetched options, and the account list is replaced by the
        // user's selection.
        val request = BankAccountOptions(it.token, selectedCards)
        lifecycleScope.launch {
            runCatching {
                // Here the progress call is inside runCatching, so an exception it throws also
                // goes to onFailure.
                showHideProgress(true)
                bonusApi.verifyBankCards(request)
            }.onSuccess {
                showHideProgress(false)
                onCardsVerifiedSuccess(it)
            }.onFailure {
                showHideProgress(false)
                // Failures here only show a toast. No subclass hook runs and the flow stays open.
                ToastHelper.toastError(it)
            }
        }
    }

    abstract fun onGetCardsData(account: BankAccountOptions)

    abstract fun onCardsVerifiedSuccess(result: List<BankCard>)

    abstract fun onGetCardsFailure(error: BellenorError)

    abstract fun showHideProgress(show: Boolean)

    abstract fun closeActivitiesInFlow(block: ((Intent) -> Unit)? = null)
}
