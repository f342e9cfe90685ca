package com.bellenor.controller.api

import com.bellenor.controller.DefaultErrorListener
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.commands.wallet.DeletePaymentAccountCommand
import com.bellenor.controller.business.commands.wallet.MarkPaymentAccountAsDefaultCommand
import com.bellenor.controller.business.commands.wallet.RetrievePendingFundsCommand

/**
 * Each method wraps accountGid in a command bound to the shared controller and passes it to
 * schedule.
 */
public class WalletApi(
    controller: SessionController,
    defaultErrorListener: DefaultErrorListener?,
) : CoreApi(controller, defaultErrorListener) {
    public suspend fun deletePaymentAccount(accountGid: String) {
        schedule(DeletePaymentAccountCommand(controller, accountGid))
    }

    public suspend fun markPaymentAccountAsDefault(accountGid: String) {
        schedule(MarkPaymentAccountAsDefaultCommand(controller, accountGid))
    }

    /**
     * The pending-funds amount is whatever Long schedule returns for this command.
     */
    public suspend fun retrievePendingFunds(accountGid: String): Long {
        return schedule(RetrievePendingFundsCommand(controller, accountGid))
    }
}
