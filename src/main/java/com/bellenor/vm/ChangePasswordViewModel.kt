/*
 * Changes the user's password by running ChangePasswordUseCase with the old and new values inside
 * launchCatching. The optional StartStopCallback is passed through, and the CoroutineResult is
 * returned.
 */
package com.bellenor.vm

import androidx.lifecycle.ViewModel
import com.bellenor.sdk.domain.usecase.auth.ChangePasswordUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.CoroutineResult

class ChangePasswordViewModel : ViewModel() {

    fun changePassword(
        oldPassword: String,
        newPassword: String,
        startStopCallback: StartStopCallback? = null
    ): CoroutineResult<Unit> {
        return launchCatching(startStopCallback) {
            ChangePasswordUseCase(oldPassword, newPassword).invoke()
        }
    }
}
