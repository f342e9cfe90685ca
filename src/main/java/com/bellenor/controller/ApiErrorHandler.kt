/*
 * Shows each BellenorError as an error toast; the class is open and injectable, so handling can be
 * overridden.
 */
package com.bellenor.controller

import com.bellenor.controller.engine.BellenorError
import com.bellenor.view.helper.ToastHelper
import javax.inject.Inject

open class ApiErrorHandler @Inject constructor() : SessionErrorHandler() {

    override fun handleError(error: BellenorError) {
        ToastHelper.toastError(error)
    }
}
