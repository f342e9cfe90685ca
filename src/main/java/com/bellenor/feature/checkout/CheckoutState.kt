/*
 * Represents the checkout outcome as idle, completed, aborted, or failed with the error that
 * caused it.
 */
package com.bellenor.feature.checkout

public sealed class CheckoutState {
    public object Idle : CheckoutState()
    public object Completed : CheckoutState()
    public object Aborted : CheckoutState()
    public data class Failed(
        val error: Throwable,
    ) : CheckoutState()
}
