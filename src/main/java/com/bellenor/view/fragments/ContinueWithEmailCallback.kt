/*
 * Single-method callback for an implementer to continue with email.
 */
package com.bellenor.view.fragments

interface ContinueWithEmailCallback {
    fun continueWithEmail()
}
