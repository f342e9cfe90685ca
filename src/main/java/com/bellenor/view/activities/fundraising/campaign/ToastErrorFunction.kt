package com.bellenor.view.activities.fundraising.campaign

import com.bellenor.view.helper.ToastHelper

/**
 * Shows any throwable it is given as an error toast through ToastHelper.
 */
private class ToastErrorFunction : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        ToastHelper.toastError(e)
    }
}
