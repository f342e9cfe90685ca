/*
 * Callback interface told which AdPlacement has become ready.
 */
package com.bellenor.ad

interface AdSubscriber {
    fun onReady(placement: AdPlacement)
}
