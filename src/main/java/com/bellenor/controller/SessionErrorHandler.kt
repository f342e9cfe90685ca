/*
 * Adapts a nullable Throwable callback to handleError, substituting BellenorError.unknown() when
 * the throwable is null. The default handleError ignores the error.
 */
package com.bellenor.controller

import com.bellenor.controller.engine.BellenorError
import com.bellenor.utils.asBellenorError

open class SessionErrorHandler : (Throwable?) -> Unit {
    open fun handleError(error: BellenorError) {
    }

    override fun invoke(throwable: Throwable?) {
        handleError(throwable?.asBellenorError() ?: BellenorError.unknown())
    }
}
