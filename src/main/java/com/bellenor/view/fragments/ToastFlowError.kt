/*
 * Shows any throwable to the user as an error toast through ToastHelper.
 */
package com.bellenor.view.fragments

import com.bellenor.view.helper.ToastHelper

internal suspend fun PostPageFragment.toastFlowError(t: Throwable) {
    ToastHelper.toastError(t)
}
