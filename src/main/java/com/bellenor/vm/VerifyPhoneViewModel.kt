/*
 * Drives phone-number verification through the shared code-validation base class. sendCode
 * registers the number as a PHONE contact point, and verifyCode submits the received code for that
 * same number. Both wrap their use case in launchCatching with the optional start/stop callback.
 */
package com.bellenor.vm

import com.bellenor.sdk.domain.model.auth.UserIdentifier
import com.bellenor.sdk.domain.model.profile.ContactPointType
import com.bellenor.sdk.domain.usecase.profile.AddContactPointUseCase
import com.bellenor.sdk.domain.usecase.profile.VerifyContactPointUseCase
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.vm.validate.BaseValidateCodeViewModel

class VerifyPhoneViewModel : BaseValidateCodeViewModel<Unit>() {
    override fun sendCode(
        identifier: UserIdentifier,
        authToken: String?,
        startStopCallback: StartStopCallback?
    ) = launchCatching(startStopCallback = startStopCallback) {
        // The result is null when the use case returns null, and otherwise is its value field.
        AddContactPointUseCase(ContactPointType.PHONE, identifier.value).invoke()?.value
    }

    override fun verifyCode(
        identifier: UserIdentifier,
        code: String,
        authToken: String?,
        startStopCallback: StartStopCallback?
    ) = launchCatching(startStopCallback = startStopCallback) {
        VerifyContactPointUseCase(ContactPointType.PHONE, identifier.value, code, authToken).invoke()
    }
}
