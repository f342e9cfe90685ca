package com.bellenor.controller.business

/**
 * async task without result data
 */
abstract class CompatAsyncTask : CompatAsyncWork<Unit>() {

    /**
     * deliver success result
     */
    fun notifySuccess(): Boolean {
        // Unit is passed as the result, and the return value of notifySuccess(T) is passed
        // through.
        return notifySuccess(Unit)
    }
}
