/*
 * Receives a BellenorError; ServiceCore's shared implementation shows it as a toast.
 */
package com.bellenor.controller

import com.bellenor.controller.engine.BellenorError

interface DefaultErrorListener {
    fun onFailure(error: BellenorError)
}
