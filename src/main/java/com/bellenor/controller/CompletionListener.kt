package com.bellenor.controller

import com.bellenor.controller.engine.BellenorError

interface CompletionListener {

    /**
     * error is null when the operation finished without a BellenorError.
     */
    fun onCompleted(error: BellenorError?)
}
