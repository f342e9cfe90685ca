/*
 * Declares the onStart and onStop hooks that implementers provide.
 */
package com.bellenor.sdk.util

interface StartStopCallback {
    fun onStart()
    fun onStop()
}
