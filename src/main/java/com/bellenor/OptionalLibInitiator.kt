/*
 * Exposes an initialize hook taking the Application, whose body does no work.
 */
package com.bellenor

import android.app.Application

object OptionalLibInitiator {
    fun initialize(application: Application) {
    }
}
