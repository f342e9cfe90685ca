/*
 * Handles a failure after view creation: not-found or forbidden errors close the activity, other
 * errors show a toast, and null does nothing.
 */
package com.bellenor.view.fragments

import com.bellenor.sdk.domain.exception.isForbidden
import com.bellenor.sdk.domain.exception.isNotFound
import com.bellenor.view.helper.ToastHelper

internal suspend inline fun PostPageFragment.handleViewCreatedError(e: Throwable?) {
    if (e != null) {
        if (e.isNotFound() || e.isForbidden()) {
            finishActivity()
        } else {
            ToastHelper.toastError(e)
        }
    }
}
