/*
 * Contract for computing an ad's list position and reporting condition changes.
 */
package com.bellenor.feature.ad

interface AdPositionCalculator {
    interface OnConditionChangedListener {
        fun onConditionChanged()
    }
    fun calculate(): Int
    val onConditionChangedListener: OnConditionChangedListener
}
