package com.bellenor.view.helper

import com.bellenor.sdk.domain.usecase.ActionUseCase
import com.bellenor.utils.CatchingHandle

/**
 * Implemented by a view host. onStartUseCase shows progress unless showProgress is false.
 */
interface ViewHostCallback {

    /**
     * Check the host's status is alive.
     */
    fun onCheckAlive(): Boolean

    /**
     * Start an action use case of the host's.
     * @return subscribed handle
     */
    fun <R> onStartUseCase(useCase: ActionUseCase<R>, showProgress: Boolean = true): CatchingHandle<R>

    /**
     * Invalidate current options menu of host.
     */
    fun onInvalidateOptionsMenu()
}
