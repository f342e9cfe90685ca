/*
 * Exposes wallet operations as suspend calls, and each call builds one command object bound to the
 * session controller. Each call hands that command to schedule from CoreApi, and the
 * value-returning calls pass on whatever the command yields. Two operations also have a callback
 * form. It starts the suspend version through launch, tied to a LifecycleOwner, and reports the
 * outcome to an optional UiCompletionCallback. The controller and default error listener go
 * straight to CoreApi, and this class adds no state of its own.
 */
package com.bellenor.controller.api

import androidx.lifecycle.LifecycleOwner
import com.bellenor.controller.DefaultErrorListener
import com.bellenor.controller.UiCompletionCallback
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.commands.wallet.CreatePaymentAccountCommand
import com.bellenor.controller.business.commands.wallet.CreatePayoutAccountCommand
import com.bellenor.controller.business.commands.wallet.DeletePaymentAccountCommand
import com.bellenor.controller.business.commands.wallet.DeletePayoutAccountCommand
import com.bellenor.controller.business.commands.wallet.ExportPayoutsCommand
import com.bellenor.controller.business.commands.wallet.MarkPaymentAccountAsDefaultCommand
import com.bellenor.controller.business.commands.wallet.RetrievePayoutCountriesCommand
import com.bellenor.controller.business.commands.wallet.RetrievePendingFundsCommand
import com.bellenor.controller.business.commands.wallet.RetrieveStripeUpdateLinkCommand
import com.bellenor.controller.business.commands.wallet.UpdatePayoutAccountCommand
import com.bellenor.controller.business.commands.wallet.UpdatePayoutScheduleCommand
import com.bellenor.model.entities.PaymentAccount
import com.bellenor.model.entities.PayoutAccount
import com.bellenor.model.pojo.PayoutAccountBundle
import com.bellenor.model.pojo.PayoutCountry

/**
 * Has no fields. Every method reads controller from CoreApi, so each command built here targets
 * the session given at construction.
 */
public class WalletApi(
    controller: SessionController,
    defaultErrorListener: DefaultErrorListener?,
) : CoreApi(controller, defaultErrorListener) {
    /**
     * The block body has no return, so any value schedule yields for this command is discarded.
     */
    public suspend fun deletePaymentAccount(accountGid: String) {
        schedule(DeletePaymentAccountCommand(controller, accountGid))
    }

    public suspend fun markPaymentAccountAsDefault(accountGid: String) {
        schedule(MarkPaymentAccountAsDefaultCommand(controller, accountGid))
    }

    /**
     * The Long comes straight from schedule, typed by the command.
     */
    public suspend fun retrievePendingFunds(accountGid: String): Long {
        return schedule(RetrievePendingFundsCommand(controller, accountGid))
    }

    /**
     * The expression body returns the created PaymentAccount directly, with provider and cardToken
     * forwarded unchanged.
     */
    public suspend fun createPaymentAccount(provider: String, cardToken: String): PaymentAccount =
        schedule(CreatePaymentAccountCommand(controller, provider, cardToken))

    public suspend fun createPayoutAccount(account: PayoutAccountBundle): PayoutAccount =
        schedule(CreatePayoutAccountCommand(controller, account))

    /**
     * This suspend form is what the callback overload below calls through launch.
     */
    public suspend fun deletePayoutAccount(accountGid: String) {
        schedule(DeletePayoutAccountCommand(controller, accountGid))
    }

    /**
     * Runs in the owner's lifecycle scope; the callback gets the outcome.
     */
    public fun deletePayoutAccount(accountGid: String, lifecycleOwner: LifecycleOwner, callback: UiCompletionCallback<Unit>?) =
        launch(lifecycleOwner, callback) { it.deletePayoutAccount(accountGid) }

    /**
     * Both arguments pass unchanged to the command, and nothing is returned.
     */
    public suspend fun exportPayouts(accountGid: String, email: String) {
        schedule(ExportPayoutsCommand(controller, accountGid, email))
    }

    /**
     * callBeforeSave defaults to null and is forwarded to the command, which decides when to call
     * it. The returned list may itself be null.
     */
    public suspend fun retrievePayoutCountries(callBeforeSave: (() -> Unit)? = null): ArrayList<PayoutCountry>? =
        schedule(RetrievePayoutCountriesCommand(controller, callBeforeSave))

    /**
     * Returns the command's nullable String, and the overload below delivers this same value to
     * the UI callback.
     */
    public suspend fun retrieveStripeUpdateLink(accountGid: String): String? =
        schedule(RetrieveStripeUpdateLinkCommand(controller, accountGid))

    /**
     * Follows the same launch pattern as deletePayoutAccount. The lambda calls the suspend
     * overload on its argument, so both forms run one command.
     */
    public fun retrieveStripeUpdateLink(accountGid: String, lifecycleOwner: LifecycleOwner, callback: UiCompletionCallback<String?>?) =
        launch(lifecycleOwner, callback) { it.retrieveStripeUpdateLink(accountGid) }

    /**
     * The gid and the bundle travel together into the command, and no result comes back.
     */
    public suspend fun updatePayoutAccount(accountGid: String, account: PayoutAccountBundle) {
        schedule(UpdatePayoutAccountCommand(controller, accountGid, account))
    }

    /**
     * payoutSchedule is forwarded as a plain String, and no check of its value is made here.
     */
    public suspend fun updatePayoutSchedule(accountGid: String, payoutSchedule: String) {
        schedule(UpdatePayoutScheduleCommand(controller, accountGid, payoutSchedule))
    }
}
