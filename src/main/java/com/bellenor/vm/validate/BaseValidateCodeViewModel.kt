/*
 * Defines a shared ViewModel contract for two-step code validation: subclasses send a code to a
 * user identifier, then check the entered code, with both steps returning a CoroutineResult and
 * optionally reporting progress through a StartStopCallback.
 */
package com.bellenor.vm.validate

import androidx.lifecycle.ViewModel
import com.bellenor.sdk.domain.model.auth.UserIdentifier
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.CoroutineResult

/**
 * T is what a successful verifyCode yields, while sendCode always yields a String.
 */
abstract class BaseValidateCodeViewModel<T>: ViewModel() {

    /**
     * The result type is String?, so callers must be prepared for a null value.
     */
    abstract fun sendCode(
        identifier: UserIdentifier,
        authToken: String? = null,
        startStopCallback: StartStopCallback? = null
    ): CoroutineResult<String?>

    /**
     * Overrides inherit these default arguments, so callers may pass only identifier and code.
     */
    abstract fun verifyCode(
        identifier: UserIdentifier,
        code: String,
        authToken: String? = null,
        startStopCallback: StartStopCallback? = null
    ): CoroutineResult<T>

}
