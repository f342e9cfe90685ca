/*
 * Passes the auth value it receives straight to notifySuccess, making that string the command's
 * result.
 */
package com.bellenor.controller.business.commands.campaign

import com.bellenor.controller.business.SessionController

class AuthenticateFundraisingCommand(controller: SessionController) : FundraisingCommand<String>(controller) {

    override fun onExecute(auth: String) {
        notifySuccess(auth)
    }
}
